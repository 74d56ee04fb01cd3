/*
 * Mirrors every lookup and filter list held in Constants into the local database and replaces each
 * one with a newly built list of plain models. All fourteen source lists are read first. Fourteen
 * sections then run in a fixed order. Each section inserts one database entity per item, tagged
 * with a string naming the list, builds the matching model, and stores the finished list back into
 * Constants through a field or setter. Items stay in source order, and each insert is its own DAO
 * call, so the work grows with the total item count.
 */
package app.startup;

import app.base.DbHelper;
import app.base.DatabaseAccess;
import app.ui.Constants;

import com.nortetra.androidfor9a.database.CountryFilterModel;
import com.nortetra.androidfor9a.database.CountryModel;
import com.nortetra.androidfor9a.database.IdTitleFilterModel;
import com.nortetra.androidfor9a.database.IdTitleModel;
import com.nortetra.androidfor9a.database.SpecialityFilterModel;
import com.nortetra.androidfor9a.models.CategoryListModel;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.models.IdTitle;
import com.nortetra.androidfor9a.models.OrderModel;

import java.util.ArrayList;
import java.util.List;

public final class PreloadListsTask implements Runnable {
    @Override
    public final void run() {

        // Every source list is captured before any section overwrites its Constants holder, so
        // each loop walks the list as it stood when the task began. A null list makes its size
        // call throw NullPointerException and stops the task part-way, and the sections before it
        // stay stored.
        List<IdTitle> educationLevels = Constants.lookupLists.educationLevels;
        List<IdTitle> specialities = Constants.lookupLists.getSpecialties();
        List<Country> nationalityList = Constants.lookupLists.getCountries();
        List<Country> languageList = Constants.lookupLists.languages;
        List<OrderModel> orderList = Constants.lookupLists.orders;
        List<IdTitle> workFieldList = Constants.lookupLists.workFields;
        List<IdTitle> educationSpecialityList =
                Constants.lookupLists.getEducationSpecialties();

        ArrayList<CategoryListModel> countries = Constants
                .categoryFilterModel.getCountries$app_release();

        ArrayList<CategoryListModel> specialties =
                Constants.categoryFilterModel.getSpecialties$app_release();

        ArrayList<CategoryListModel> category =
                Constants.categoryFilterModel.getCategoryModelList();

        // Category orders come from commonFilterModel and are separate from the category list just
        // read from categoryFilterModel. Each is handled in its own section near the end.
        ArrayList<OrderModel> categoryOrders =
                Constants.commonFilterModel.getCategory();

        ArrayList<OrderModel> cost =
                Constants.commonFilterModel.getCost$app_release();

        ArrayList<OrderModel> market =
                Constants.commonFilterModel.getMarket$app_release();

        ArrayList<OrderModel> skills =
                Constants.commonFilterModel.getSkills$app_release();


        //include/update order list
        ArrayList<OrderModel> orders = new ArrayList<>();
        // j is never changed, so every add(j, ...) below inserts at index 0 of a brand-new
        // one-element list, and addAll appends that single item. With three orders, for example,
        // the result holds them at positions 0, 1 and 2 exactly as in the source.
        int j = 0;
        for (int i = 0; i < orderList.size(); i++) {
            // Orders are stored with an empty third field and their key in the fourth, tagged
            // "order", so they sit in the same idTitle table as the other id/title kinds below.
            IdTitleModel idTitleModel = new IdTitleModel(orderList.get(i).getId(),
                    orderList.get(i).getTitle(), "",
                    orderList.get(i).getKey(), "order");
            // Each item is inserted by its own DAO call, outside any transaction shown here. A
            // failure mid-list leaves the earlier rows written and the Constants list unchanged,
            // since the assignment comes after the loop.
            DbHelper.DatabaseAccess.appDatabase().idTitleDao().insert(idTitleModel);
            // The rebuilt model keeps only id, title and key.
            OrderModel orderModel = new OrderModel(orderList.get(i).getId(),
                    orderList.get(i).getTitle(), orderList.get(i).getKey());
            ArrayList<OrderModel> arrayCountry = new ArrayList<>();
            arrayCountry.add(j, orderModel);
            orders.addAll(arrayCountry);
        }
        // An empty source yields an empty list here, so the Constants field is replaced even then
        // and does not keep its earlier contents.
        Constants.lookupLists.orders = orders;


        //include/update education levels list
        ArrayList<IdTitle> eduLevels = new ArrayList<>();
        for (int i = 0; i < educationLevels.size(); i++) {
            // Education levels have a name rather than a key, so the fourth field is empty and the
            // tag is "educationLevels". Specialties, education specialties and work fields reuse
            // this entity layout with their own tags.
            IdTitleModel idTitleModel = new IdTitleModel(educationLevels.get(i).getId$app_release(),
                    educationLevels.get(i).getTitle$app_release(),
                    educationLevels.get(i).getName$app_release(), "", "educationLevels");
            DbHelper.DatabaseAccess.appDatabase().idTitleDao().insert(idTitleModel);
            IdTitle idTitle = new IdTitle(educationLevels.get(i).getId$app_release(),
                    educationLevels.get(i).getTitle$app_release(),
                    educationLevels.get(i).getName$app_release());
            ArrayList<IdTitle> arrayCountry = new ArrayList<>();
            arrayCountry.add(j, idTitle);
            eduLevels.addAll(arrayCountry);
        }
        Constants.lookupLists.educationLevels = eduLevels;


        //include/update specialities list
        ArrayList<IdTitle> specialty = new ArrayList<>();
        for (int i = 0; i < specialities.size(); i++) {
            IdTitleModel idTitleModel = new IdTitleModel(specialities.get(i).getId$app_release(),
                    specialities.get(i).getTitle$app_release(),
                    specialities.get(i).getName$app_release(), "", "specialties");
            DbHelper.DatabaseAccess.appDatabase().idTitleDao().insert(idTitleModel);
            IdTitle idTitle = new IdTitle(specialities.get(i).getId$app_release(),
                    specialities.get(i).getTitle$app_release(),
                    specialities.get(i).getName$app_release());
            ArrayList<IdTitle> arrayCountry = new ArrayList<>();
            arrayCountry.add(j, idTitle);
            specialty.addAll(arrayCountry);
        }
        // Specialties, education specialties and countries are read through getters and written
        // back through setters, whereas the other lookup lists use the fields directly.
        Constants.lookupLists.setSpecialties(specialty);


        //include/update education specialities list
        ArrayList<IdTitle> specialitie = new ArrayList<>();
        for (int i = 0; i < educationSpecialityList.size(); i++) {
            // The tag here is the singular "educationSpecialty", and any lookup by tag has to use
            // this exact string.
            IdTitleModel idTitleModel = new IdTitleModel(educationSpecialityList.get(i).getId$app_release(),
                    educationSpecialityList.get(i).getTitle$app_release(),
                    educationSpecialityList.get(i).getName$app_release(), "",
                    "educationSpecialty");
            DbHelper.DatabaseAccess.appDatabase().idTitleDao().insert(idTitleModel);
            IdTitle idTitle = new IdTitle(educationSpecialityList.get(i).getId$app_release(),
                    educationSpecialityList.get(i).getTitle$app_release(),
                    educationSpecialityList.get(i).getName$app_release());
            ArrayList<IdTitle> arrayCountry = new ArrayList<>();
            arrayCountry.add(j, idTitle);
            specialitie.addAll(arrayCountry);
        }
        Constants.lookupLists.setEducationSpecialties(specialitie);


        //include/update  work field list
        ArrayList<IdTitle> workField = new ArrayList<>();
        for (int i = 0; i < workFieldList.size(); i++) {
            IdTitleModel idTitleModel = new IdTitleModel(workFieldList.get(i).getId$app_release(),
                    workFieldList.get(i).getTitle$app_release(),
                    workFieldList.get(i).getName$app_release(), "", "workFields");
            DbHelper.DatabaseAccess.appDatabase().idTitleDao().insert(idTitleModel);
            IdTitle idTitle = new IdTitle(workFieldList.get(i).getId$app_release(),
                    workFieldList.get(i).getTitle$app_release(),
                    workFieldList.get(i).getName$app_release());
            ArrayList<IdTitle> arrayCountry = new ArrayList<>();
            arrayCountry.add(j, idTitle);
            workField.addAll(arrayCountry);
        }
        Constants.lookupLists.workFields = workField;


        //include/update country list
        ArrayList<Country> country = new ArrayList<>();
        for (int i = 0; i < nationalityList.size(); i++) {
            // Countries go to the country table tagged "country" with their code and phone code.
            // The rebuilt Country passes empty strings in its second and fifth slots, so whatever
            // the source holds there is not carried over.
            CountryModel countryModel = new CountryModel(nationalityList.get(i).getTitle(),
                    nationalityList.get(i).getId(),
                    nationalityList.get(i).getCount(),
                    nationalityList.get(i).getCode(), "country",
                    nationalityList.get(i).getPhone_code());
            DbHelper.DatabaseAccess.appDatabase().countryDao().insert(countryModel);
            Country countryList = new Country(nationalityList.get(i).getTitle(), "",
                    nationalityList.get(i).getId(),
                    nationalityList.get(i).getCount(),
                    "", nationalityList.get(i).getCode(), nationalityList.get(i).getPhone_code());
            ArrayList<Country> arrayCountry = new ArrayList<>();
            arrayCountry.add(j, countryList);
            country.addAll(arrayCountry);
        }
        Constants.lookupLists.setCountries(country);


        //include/update language list
        ArrayList<Country> language = new ArrayList<>();
        for (int i = 0; i < languageList.size(); i++) {
            // Languages share the country table under the tag "language". They have no phone code,
            // so both the entity and the rebuilt Country get an empty string in that slot.
            CountryModel countryModel = new CountryModel(languageList.get(i).getTitle(),
                    languageList.get(i).getId(),
                    languageList.get(i).getCount(),
                    languageList.get(i).getCode(), "language", "");
            DbHelper.DatabaseAccess.appDatabase().countryDao().insert(countryModel);
            Country languageListModel = new Country(languageList.get(i).getTitle(),
                    "", languageList.get(i).getId(),
                    languageList.get(i).getCount(), "",
                    languageList.get(i).getCode(), "");
            ArrayList<Country> arrayCl = new ArrayList<>();
            arrayCl.add(j, languageListModel);
            language.addAll(arrayCl);
        }
        // Languages are written back to the field, while countries went through setCountries,
        // although both share the country table.
        Constants.lookupLists.languages = language;


        //include/update country filters
        ArrayList<CategoryListModel> countryFilters = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            // Country filters go to their own table tagged "countryFilter", with an empty fifth
            // field, and keep count, image and URL.
            CountryFilterModel countryModel = new CountryFilterModel(countries.get(i).getTitle(),
                    countries.get(i).getId(),
                    countries.get(i).getCode(),
                    "countryFilter", "", countries.get(i).getCount(),
                    countries.get(i).getImage(), countries.get(i).getUrl());
            DbHelper.DatabaseAccess.appDatabase().countryFilterDao().insert(countryModel);
            // This list model is read back from the entity just built rather than from the source
            // item, so it holds whatever the entity constructor stored. The entity's name supplies
            // the title.
            CategoryListModel countryList = new CategoryListModel(countryModel.getName(),
                    countryModel.getId(), countryModel.getImage(), countryModel.getCount(),
                    countryModel.getUrl());
            ArrayList<CategoryListModel> arrayCountry = new ArrayList<>();
            arrayCountry.add(j, countryList);
            countryFilters.addAll(arrayCountry);
        }
        Constants.categoryFilterModel.setCountries$app_release(countryFilters);

        //include/update specialties filters
        ArrayList<CategoryListModel> specialt = new ArrayList<>();
        for (int i = 0; i < specialties.size(); i++) {
            // Specialty filters and the category filters below share the idTitleFilter table and
            // differ only by tag: "specialtiesFilter" versus "categoryFilter".
            IdTitleFilterModel idTitleFilterModel = new IdTitleFilterModel(specialties.get(i).getId(),
                    specialties.get(i).getCount(),
                    specialties.get(i).getTitle(),
                    specialties.get(i).getImage(), specialties.get(i).getUrl(),
                    "specialtiesFilter");
            DbHelper.DatabaseAccess.appDatabase().idTitleFilterDao().insert(idTitleFilterModel);
            CategoryListModel idTitle = new CategoryListModel(idTitleFilterModel.getTitle(),
                    idTitleFilterModel.getId(), idTitleFilterModel.getImage(),
                    idTitleFilterModel.getCount(), idTitleFilterModel.getUrl());
            ArrayList<CategoryListModel> arrayCountry = new ArrayList<>();
            arrayCountry.add(j, idTitle);
            specialt.addAll(arrayCountry);
        }
        Constants.categoryFilterModel.setSpecialties$app_release(specialt);


        //include/update category filters
        ArrayList<CategoryListModel> categoryFilter = new ArrayList<>();
        for (int i = 0; i < category.size(); i++) {
            IdTitleFilterModel idTitleFilterModel = new IdTitleFilterModel(category.get(i).getId(),
                    category.get(i).getCount(),
                    category.get(i).getTitle(),
                    category.get(i).getImage(), category.get(i).getUrl(),
                    "categoryFilter");
            DbHelper.DatabaseAccess.appDatabase().idTitleFilterDao().insert(idTitleFilterModel);
            CategoryListModel categoryList = new CategoryListModel(idTitleFilterModel.getTitle(),
                    idTitleFilterModel.getId(), idTitleFilterModel.getImage(),
                    idTitleFilterModel.getCount(), idTitleFilterModel.getUrl());
            ArrayList<CategoryListModel> arrayCategory = new ArrayList<>();
            arrayCategory.add(j, categoryList);
            categoryFilter.addAll(arrayCategory);
        }
        Constants.categoryFilterModel.setCategoryModelList(categoryFilter);


        //include/update cost filters
        ArrayList<OrderModel> costs = new ArrayList<>();
        for (int i = 0; i < cost.size(); i++) {
            // Cost, skills, market and category-order filters each store only id and name in the
            // specialityFilter table under their own tag. The rebuilt OrderModel gets an empty
            // key, so any key in the source is dropped.
            SpecialityFilterModel specialityFilterModel = new SpecialityFilterModel(
                    cost.get(i).getId(),
                    cost.get(i).getName(), "cost");
            DbHelper.DatabaseAccess.appDatabase().specialityFilterDao().insert(specialityFilterModel);
            OrderModel costList = new OrderModel(cost.get(i).getId(), cost.get(i).getName(), "");
            ArrayList<OrderModel> arrayCost = new ArrayList<>();
            arrayCost.add(j, costList);
            costs.addAll(arrayCost);
        }
        Constants.commonFilterModel.setCost$app_release(costs);

        //include/update skills filters
        ArrayList<OrderModel> skill = new ArrayList<>();
        for (int i = 0; i < skills.size(); i++) {
            SpecialityFilterModel specialityFilterModel = new SpecialityFilterModel(
                    skills.get(i).getId(),
                    skills.get(i).getName(), "skills");
            DbHelper.DatabaseAccess.appDatabase().specialityFilterDao().insert(specialityFilterModel);
            OrderModel skillList = new OrderModel(skills.get(i).getId(), skills.get(i).getName(), "");
            ArrayList<OrderModel> arrayCost = new ArrayList<>();
            arrayCost.add(j, skillList);
            skill.addAll(arrayCost);
        }
        Constants.commonFilterModel.setSkills$app_release(skill);


        //include/update market filters
        ArrayList<OrderModel> markets = new ArrayList<>();
        for (int i = 0; i < market.size(); i++) {
            SpecialityFilterModel specialityFilterModel = new SpecialityFilterModel(
                    market.get(i).getId(),
                    market.get(i).getName(), "market");
            DbHelper.DatabaseAccess.appDatabase().specialityFilterDao().insert(specialityFilterModel);
            OrderModel marketList = new OrderModel(market.get(i).getId(), market.get(i).getName(), "");
            ArrayList<OrderModel> arrayMarket = new ArrayList<>();
            arrayMarket.add(j, marketList);
            markets.addAll(arrayMarket);
        }
        Constants.commonFilterModel.setMarket$app_release(markets);


        //include/update category filters
        ArrayList<OrderModel> categories = new ArrayList<>();
        // Tagged "category", which is distinct from the "categoryFilter" tag used above for the
        // categoryFilterModel list.
        for (int i = 0; i < categoryOrders.size(); i++) {
            SpecialityFilterModel specialityFilterModel = new SpecialityFilterModel(
                    categoryOrders.get(i).getId(),
                    categoryOrders.get(i).getName(), "category");
            DbHelper.DatabaseAccess.appDatabase().specialityFilterDao().insert(specialityFilterModel);
            OrderModel marketList = new OrderModel(categoryOrders.get(i).getId(),
                    categoryOrders.get(i).getName(), "");
            ArrayList<OrderModel> arrayMarket = new ArrayList<>();
            arrayMarket.add(j, marketList);
            categories.addAll(arrayMarket);
        }

        // Unlike the other filter lists, this one goes through setCategory on commonFilterModel.
        // Once it returns, each of the fourteen lists in Constants refers to a newly built copy.
        Constants.commonFilterModel
                .setCategory(categories);

    }
}
