/*
 * Holds the app's Room databases and blocking helpers that read or write them. Each helper starts
 * a new thread for its query and joins it. The caller waits for the result, while the query itself
 * runs off the calling thread, as Room requires for the main thread by default. The list database
 * is built lazily on first use. The history database must be assigned before database or
 * historyDatabase is read. The instance methods forward to the companion's insertComponent.
 */
package app.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.database.AppDatabase
import com.nortetra.androidfor9a.database.history_search.HistoryDatabase
import com.nortetra.androidfor9a.models.IdTitle

open class DbHelper : AppCompatActivity() {
    val Names = mutableListOf<String>()

    // The history insert called through an instance, as fragments call it on their helper activity;
    // the JVM names keep them apart from the static one.
    @JvmName("insertComponentOnInstance")
    fun insertComponent(componentName: String, layout: String, option: String, title_ar: String, title_en: String) =
        Companion.insertComponent(componentName, layout, option, title_ar, title_en)
    fun DBInsertNewComponent(componentName: String, layout: String, option: String, title_ar: String, title_en: String) =
        Companion.insertComponent(componentName, layout, option, title_ar, title_en)
    fun saveComponentVisit(componentName: String, layout: String, option: String, title_ar: String, title_en: String) =
        Companion.insertComponent(componentName, layout, option, title_ar, title_en)

    companion object {
        // lateinit: reading it, directly or through database, before it is assigned throws
        // UninitializedPropertyAccessException.
        lateinit var historyDatabase: HistoryDatabase
        var database: HistoryDatabase
            get() = historyDatabase
            set(value) { historyDatabase = value }


        @JvmStatic
        val db by lazy {
            Room.databaseBuilder(AppController.instance.applicationContext, AppDatabase::class.java, "list_database").
                fallbackToDestructiveMigration().
                build()
        }

        @JvmStatic
        fun fetchItems(context: Context): ArrayList<IdTitle> {
            val titles = arrayListOf<IdTitle>()
            try {
                // titles is filled on the worker and read after join, and join makes the worker's
                // writes visible to this thread.
                val thread = Thread(Runnable {
                    // The stored id/title rows are turned into titles.
                    val components = DbHelper.db.idTitleDao().getIdTitles()
                    for (c in components) {
                        titles.add(IdTitle(
                            c.id,
                            c.title,
                            c.name))
                    }
                })
                thread.start()
                // If this thread is interrupted while waiting, the exception is swallowed. The
                // list is then returned with whatever the worker had added so far, possibly
                // nothing.
                thread.join()
            }catch (e: InterruptedException){

            }

            return titles;
        }

        @JvmStatic
        fun queryTitleById(id: Int): String {
            var title = "";
            try {
                val thread = Thread(Runnable {
                    val component = DbHelper.db.idTitleDao().getTitleById(id);
                    if (component != null) {
                        // Assigns the stored name as the title text.
                        title = component
                    } else {
                        title = "";
                    }
                })
                thread.start()
                thread.join()
            }catch (e: InterruptedException){

            }

            return title;
        }

        @JvmStatic
        fun lookupByCode(code:String): String {
            var description = ""
            // An exception thrown inside the worker stays on that thread and is not caught here;
            // description then keeps its empty value. This catch covers only start and join.
            try{
                val thread = Thread(Runnable {
                    val desc = DbHelper.db.countryDao().getTitleByCode(code)
                    if (desc != null) {
                        description = desc
                    } else {
                        description = "";
                    }
                })
                thread.start()
                thread.join()
            }catch(e:Exception){
                description = ""
            }
            return description;
        }


        @JvmStatic
        fun insertComponent(componentName: String, layout: String, option: String, title_ar: String, title_en: String){
            // The task receives option before layout, the reverse of this method's parameter
            // order. Unlike in the readers, an interrupted join is not caught here and reaches the
            // caller.
            val thread= Thread(SearchHistoryTask(componentName,option,layout,title_ar,title_en))
            thread.start()
            thread.join()
        }

    }

    /** The list database as the startup tasks reach it, DbHelper.DatabaseAccess.appDatabase(). */
    object DatabaseAccess {
        @JvmStatic
        fun appDatabase(): AppDatabase = app.base.DatabaseAccess.appDatabase()
    }
}
