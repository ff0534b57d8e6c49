/*
 * Shows the beneficiary drafts stored in the local Room database as a vertical list. onCreate asks
 * the DAO for the drafts on an io thread and receives them on the main thread. A non-empty list
 * goes to an AdapterDraftBeneficiary; an empty one only shows a toast. The search box and count
 * label in the shared list layout are hidden here.
 */
package fenrodor.bharatnet.panchayatDept.view.beneficiary_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase;
import fenrodor.bharatnet.panchayatDept.room_database.entities.BeneficiaryDraft;
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.adapters.AdapterDraftBeneficiary;

public class ViewDraftBeneficiary extends AppCompatActivity {
    AdapterDraftBeneficiary adapter;
    RecyclerView recyclerView;
    SearchView searchView;
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onBackPressed() {
        // Back always opens HomeBeneficiary and finishes this screen instead of returning to the
        // previous activity.
        startActivity(new Intent(this, HomeBeneficiary.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending query so its callbacks cannot touch this finished activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recyclerview);

        recyclerView = findViewById(R.id.recyclerviewlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Rows are inserted only once, so the list's size does not depend on its contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        searchView = findViewById(R.id.searchView);
        TextView card_count = findViewById(R.id.card_count);
        // The shared layout has search and count views that this screen does not use.
        searchView.setVisibility(View.GONE);
        card_count.setVisibility(View.GONE);

        AmaGharaDatabase database = AmaGharaDatabase.getInstance(this);
        // A Maybe can end with a value, an error, or no value at all, so all three cases need a
        // callback.
        database.amaGharaDao().getBeneficiaryDrafts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<List<BeneficiaryDraft>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<BeneficiaryDraft> beneficiaryDraftList) {
                        adapter = new AdapterDraftBeneficiary(ViewDraftBeneficiary.this, beneficiaryDraftList);
                        // Detaching and reattaching makes the RecyclerView bind freshly to the new
                        // adapter. With an empty list no adapter is attached.
                        if (!beneficiaryDraftList.isEmpty()) {
                            recyclerView.setAdapter(null);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                        } else {
                            Toasty.info(getApplicationContext(), "No records found!", Toasty.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(ViewDraftBeneficiary.this, "RxJava Error: " + e, Toasty.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
