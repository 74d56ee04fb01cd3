/*
 * Routes a tap on a job filter row by the row's detail string. The four list filters open
 * host.showMultiSelectDialog with the matching option list and the current selection, rebuilt as
 * integer positions or ids from the static JobsFragment fields that ApplyFilterClickListener
 * writes when a dialog is applied. "Remote" instead toggles JobsFragment.remoteFilter directly,
 * reloads and records a component without any dialog.
 */
package app.ui.listing;

import android.view.View;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;

import app.home.HomeSection;
import app.home.ListType;

import app.jobs.JobsFragment;
import app.jobs.JobsReloadListener;

import app.base.DbHelper;

import app.model2.FilterItem;

import java.util.ArrayList;
import java.util.Objects;

public final class JobFilterClickListener implements View.OnClickListener {
    public final FilterItem jobFilter;
    public final JobFilterAdapter filterHost;
    public final int requestCode;

    public JobFilterClickListener(FilterItem jobFilter, JobFilterAdapter filterHost, int requestCode) {
        this.jobFilter = jobFilter;
        this.filterHost = filterHost;
        this.requestCode = requestCode;
    }

    public final void onClick(View view) {
        FilterItem jobFilter = this.jobFilter;
        JobFilterAdapter filterHost = this.filterHost;
        int requestCode = this.requestCode;
        String detail = jobFilter.detail;
        // A String switch throws NullPointerException when detail is null; unmatched values do
        // nothing.
        switch (detail) {
            case "JobField":
                String jobField = filterHost.context.getResources().getString(R.string.job_field);
                // jobFieldIds already holds ids, so it goes in as the preselection without
                // conversion.
                filterHost.showMultiSelectDialog(jobField, filterHost.levelOptions, requestCode, JobsFragment.jobFieldIds, "JobField");
                break;
            case "JobType":
                ArrayList<Integer> jobTypeIds = new ArrayList<>();
                // selectedLocations holds keys, and each is turned back into its position in
                // dateOptions by host.getTypeIndex.
                for (String i : JobsFragment.selectedLocations) {
                    jobTypeIds.add(Integer.valueOf(filterHost.getTypeIndex(i, filterHost.dateOptions)));
                }
                String jobType = filterHost.context.getResources().getString(R.string.job_type);
                filterHost.showMultiSelectDialog(jobType, filterHost.dateOptions, requestCode, jobTypeIds, "JobType");
                break;
            case "JobCountry":
                ArrayList<Integer> jobCountryIds = new ArrayList<>();
                // The empty check only skips the loop; the dialog still opens, then with nothing
                // preselected.
                if (!JobsFragment.jobTypeNames.isEmpty()) {
                    for (String i : JobsFragment.jobTypeNames) {
                        // Map the stored country code back to its id, 0 when not found
                        int countryId = 0;
                        try {
                            for (Country country : JobsFragment.countries) {
                                if (Objects.equals(country.getCode(), i)) {
                                    countryId = country.getId();
                                    break;
                                }
                            }
                        } catch (Exception e) {
                        }
                        jobCountryIds.add(Integer.valueOf(countryId));
                    }
                }
                String jobCountry = filterHost.context.getResources().getString(R.string.job_country);
                filterHost.showMultiSelectDialog(jobCountry, filterHost.typeOptions, requestCode, jobCountryIds, "JobCountry");
                break;
            case "Experience":
                ArrayList<Integer> experienceIds = new ArrayList<>();
                // filterCountry holds at most one key, so this dialog gets at most one preselected
                // index, looked up in countOptions.
                if (JobsFragment.filterCountry.length() > 0) {
                    experienceIds.add(Integer.valueOf(filterHost.getTypeIndex(JobsFragment.filterCountry, filterHost.countOptions)));
                }
                String experience = filterHost.context.getResources().getString(R.string.experience);
                filterHost.showMultiSelectDialog(experience, filterHost.countOptions, requestCode, experienceIds, "Experience");
                break;
            case "Remote":
                // Each tap flips the flag; the component recorded below uses the fixed query
                // "remote:true" whichever way it flipped.
                JobsFragment.remoteFilter = !JobsFragment.remoteFilter;
                JobsReloadListener listener = filterHost.listener;
                listener.reload();
                String name = HomeSection.Jobs.name();
                String name2 = ListType.Grid.name();
                DbHelper.insertComponent(name, name2, "remote:true", " \u0648\u0638\u0627\u0626\u0641 \u0639\u0646 \u0628\u0639\u062f", "Remote Jobs");
                filterHost.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
