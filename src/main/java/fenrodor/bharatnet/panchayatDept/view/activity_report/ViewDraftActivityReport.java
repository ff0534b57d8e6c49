/*
 * Lists saved activity-report drafts from the local database in a filterable RecyclerView.
 * onCreate sets up the list and a search listener, then runs the draft query on an IO thread and
 * builds the adapter on the main thread. Search text reaches the adapter's filter only after that
 * adapter exists. Back navigation opens HomeActivityReport and closes this screen, and onDestroy
 * clears the composite disposable.
 */
package fenrodor.bharatnet.panchayatDept.view.activity_report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase;
import fenrodor.bharatnet.panchayatDept.room_database.entities.ActivityReportDraft;

public class ViewDraftActivityReport extends AppCompatActivity {

    RecyclerView recyclerView;
    AdapterDraftActivityReport adapter;
    SearchView searchView;
    /**
     * Cleared in onDestroy if it is not yet disposed; clear() disposes what it holds but leaves
     * the container reusable.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onBackPressed() {
        // Starts HomeActivityReport explicitly and finishes this screen, rather than relying on
        // the default back-stack pop.
        Intent intent = new Intent(this, HomeActivityReport.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recyclerview);
        recyclerView = findViewById(R.id.recyclerviewlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ViewDraftActivityReport.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering is driven only by text changes; returning false lets the SearchView
                // handle submit in its default way.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter stays null until the query succeeds, so text typed before the drafts
                // load filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        // AmaGhara database instance
        AmaGharaDatabase amaGharaDatabase = AmaGharaDatabase.getInstance(this);
        Maybe<List<ActivityReportDraft>> draftsList = amaGharaDatabase.amaGharaDao().getActivityReportDrafts();
        // The query runs on the IO scheduler and its result is delivered on the main thread, so
        // onSuccess can touch views; a Maybe that emits nothing goes to onComplete, which builds
        // no adapter and shows no toast.
        draftsList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MaybeObserver<List<ActivityReportDraft>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<ActivityReportDraft> activityReportDrafts) {
                // The adapter is assigned even for an empty list, so later search text has a
                // filter to call, but it is attached only when drafts exist.
                adapter = new AdapterDraftActivityReport(ViewDraftActivityReport.this, activityReportDrafts);
                if (!activityReportDrafts.isEmpty()) {
                    // Detaching and then reattaching makes the RecyclerView bind its rows fresh
                    // from the new adapter.
                    recyclerView.setAdapter(null);
                    adapter.notifyDataSetChanged();
                    recyclerView.setAdapter(adapter);
                } else {
                    Toasty.info(getApplicationContext(), "No records found!", Toasty.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The toast shows the throwable's string form after a fixed prefix.
                Toasty.error(ViewDraftActivityReport.this, "RxJava Error: " + e, Toasty.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
