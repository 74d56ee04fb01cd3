package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.SpecialityFilterModel;

/**
 * Binds a speciality filter row: id always, and name and model_type as SQL NULL when absent.
 */
public final class SpecialityFilterInsertAdapter extends k1.h_2 {
    public SpecialityFilterInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void d(o1.f_2 statement, Object entity) {
        SpecialityFilterModel value = (SpecialityFilterModel) entity;
        statement.C(1, value.getId());
        if (value.getName() == null) {
            statement.V(2);
        } else {
            statement.n(2, value.getName());
        }
        if (value.getModel_type() == null) {
            statement.V(3);
        } else {
            statement.n(3, value.getModel_type());
        }
    }

    @Override
    public String b() {
        // Inserting an id that is already present replaces the stored row.
        return "INSERT OR REPLACE INTO `speciality_filter_model` (`id`,`name`,`model_type`) VALUES (?,?,?)";
    }
}
