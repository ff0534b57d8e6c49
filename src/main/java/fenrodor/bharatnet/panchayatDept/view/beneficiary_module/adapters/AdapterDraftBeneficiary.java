/*
 * Shows each locally saved beneficiary draft as a row with its name, registration number,
 * construction level and photo, and lets the user delete or upload it. Delete asks for
 * confirmation and then calls deleteList, which removes the draft through the Room DAO on an IO
 * thread and then from both lists on the main thread. Upload checks connectivity, then
 * UploadBeneficiaryPhoto encrypts the draft's fields, posts them to one of two endpoints chosen by
 * the scheme saved in shared preferences, and on status "1" calls deleteList so the uploaded draft
 * leaves the list. Pending deletes live in compositeDisposable, which is cleared whenever any row
 * detaches.
 */
package fenrodor.bharatnet.panchayatDept.view.beneficiary_module.adapters;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;

import es.dmoral.toasty.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDao;
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase;
import fenrodor.bharatnet.panchayatDept.room_database.entities.BeneficiaryDraft;
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;
import fenrodor.bharatnet.panchayatDept.utilities.VolleyWebService;

/**
 * RecyclerView adapter over locally saved beneficiary drafts. filteredData is the caller's list
 * and is what the rows show; arrayList is a snapshot taken once in the constructor and is what the
 * filter searches, so later changes to the caller's list, other than deletes made here, never
 * reach the filter.
 */
public class AdapterDraftBeneficiary extends RecyclerView.Adapter<AdapterDraftBeneficiary.DraftViewHolder> implements Filterable {
    private final Context context;
    private final List<BeneficiaryDraft> arrayList;
    private final List<BeneficiaryDraft> filteredData;
    private final AmaGharaDao amaGharaDao;
    /**
     * Read again at every upload, so a scheme changed elsewhere in the app is picked up without
     * rebuilding the adapter.
     */
    public SharedPreferences sharedpreferences;
    private Utility utils;
    /**
     * The last parent given to onCreateViewHolder, used only as the layout parent when inflating
     * the photo dialog; it stays null until the first row is created.
     */
    private ViewGroup viewGroup = null;
    /**
     * Holds the subscriptions of deletes still in flight so they can be disposed when rows detach.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * This field and the nine below hold the encrypted values of the most recent upload; each
     * upload overwrites all of them before building its request.
     */
    private String _lat = null;
    private String _lng = null;
    private String _image = null;
    private String _ihhl = null;
    private String _worklevel = null;
    private String _regdno = null;
    private String _slno = null;
    private String _district = null;
    private String _block = null;
    private String _currentdate = null;
    public AdapterDraftBeneficiary(Context context, List<BeneficiaryDraft> filteredData) {
        this.context = context;
        this.filteredData = filteredData;
        arrayList = new ArrayList<>();
        // A separate copy, so clearing and refilling filteredData in publishResults does not also
        // empty the list the filter searches.
        arrayList.addAll(filteredData);
        LayoutInflater inflater = LayoutInflater.from(context);
        amaGharaDao = AmaGharaDatabase.getInstance(context).amaGharaDao();
        sharedpreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DraftViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // clear disposes every delete still in flight, not just the one for this holder, so their
        // onComplete, and with it the removal from the lists, is not delivered.
        compositeDisposable.clear();
    }

    @NonNull
    @Override
    public DraftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(context).inflate(R.layout.beneficiary_draft_adapter, parent, false);
        viewGroup = parent;
        return new DraftViewHolder(mItemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DraftViewHolder draftViewHolder, int i) {
        // Rows bind from filteredData, so every position used by the click handlers is a position
        // in the currently filtered list.
        final BeneficiaryDraft data = filteredData.get(i);
        draftViewHolder.benName.setText(data.getBenName());
        draftViewHolder.registrationNumber.setText(data.getRegdNo());
        draftViewHolder.constructionLevel.setText(data.getConstructionLevel());
        draftViewHolder.deleteRecord.setOnClickListener(v -> new MaterialDialog.Builder((AppCompatActivity) context)
                .setTitle("Delete")
                .setMessage("Are you sure you want to delete this record?")
                .setCancelable(false)
                .setPositiveButton("Delete", (dialogInterface, which) -> {
                    deleteList(data.getRecId(), draftViewHolder.getAdapterPosition());
                    dialogInterface.dismiss();
                })
                .setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss())
                .build()
                .show());

        // The photo is stored as a Base64 string; it is decoded on every bind, and the same bitmap
        // is reused by the full-size dialog below.
        byte[] imageAsBytes = Base64.decode(data.getImage(), Base64.DEFAULT);
        Bitmap userImage = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 8;

        draftViewHolder.imageView.setImageBitmap(userImage);

        draftViewHolder.imageView.setOnClickListener(v -> {
            // Inflated against the RecyclerView parent with attachToRoot false, so the layout gets
            // parent-based layout params without being added to the list.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.common_imageview_new, viewGroup, false);
            AlertDialog.Builder dialogbulider = new AlertDialog.Builder(context);
            dialogbulider.setView(dialogView);
            ImageView imgdialog = dialogView.findViewById(R.id.img);
            imgdialog.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgdialog.setImageBitmap(userImage);
            dialogbulider
                    .setCancelable(true)
                    .setNegativeButton("", (dialog, id) -> dialog.cancel());
            AlertDialog alert11 = dialogbulider.create();
            alert11.show();
        });

        draftViewHolder.uploadToWeb.setOnClickListener(v -> new MaterialDialog.Builder((AppCompatActivity) context)
                .setTitle("Upload")
                .setMessage("Are you sure you want to upload this record?")
                .setCancelable(false)
                .setPositiveButton("UPLOAD", (dialogInterface, which) -> {
                    try{
                        // Connectivity is checked at the moment the user confirms, so a draft is
                        // only sent when a connection is reported.
                        utils = new Utility(context);
                        if (utils.isConnectingToInternet()) {
                            UploadBeneficiaryPhoto(draftViewHolder.getAdapterPosition());
                        } else {
                            Toasty.warning(context.getApplicationContext(), "Internet Connectivity Not Available!", Toasty.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Catches anything thrown while starting the upload, such as a missing
                        // saved scheme, and shows it; the confirmation dialog is dismissed in
                        // every case.
                        Toasty.error(context, "Exception" + e, Toasty.LENGTH_LONG).show();
                    }
                    dialogInterface.dismiss();
                })
                .setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss())
                .build()
                .show());
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    /**
     * Caches the row's views once per holder so binding does not search the layout again.
     */
    static class DraftViewHolder extends RecyclerView.ViewHolder {
        TextView benName, registrationNumber, constructionLevel;
        MaterialButton uploadToWeb, deleteRecord;
        ImageView imageView;

        DraftViewHolder(View itemView) {
            super(itemView);
            benName = itemView.findViewById(R.id.benName);
            registrationNumber = itemView.findViewById(R.id.regdNumber);
            constructionLevel = itemView.findViewById(R.id.constructionLevel);
            imageView = itemView.findViewById(R.id.imageView);
            uploadToWeb = itemView.findViewById(R.id.uploadToWeb);
            deleteRecord = itemView.findViewById(R.id.deleteRecord);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<BeneficiaryDraft> filteredList = new ArrayList<>();

            // A null or empty query restores the full snapshot, so clearing the search box shows
            // every draft again.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(arrayList);
            } else {
                // Both the query and the item fields are lowercased and trimmed, so a query of "
                // Ab12" matches a registration number "OD-AB123" and a name "Rabab12" alike.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (BeneficiaryDraft item : arrayList) {
                    if (item.getBenName().toLowerCase().trim().contains(filterPattern)) {
                        filteredList.add(item);
                    } else if (item.getRegdNo().toLowerCase().trim().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults filterResult = new FilterResults();
            filterResult.values = filteredList;
            return filterResult;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // filteredData is the caller's own list, so clearing and refilling it here changes
            // that list in place.
            filteredData.clear();
            filteredData.addAll((List) results.values);
            notifyDataSetChanged();

        }
    };

    private void deleteList(int recId, int position) {
        // delBeneficiaryDraftById returns a Completable; the delete runs on an IO thread and the
        // result is observed on the main thread, where touching the lists and notifying the
        // adapter is allowed.
        amaGharaDao.delBeneficiaryDraftById(recId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onViewDetachedFromWindow dispose it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread after the row is gone from the database.
                        // position was captured when the delete or upload started, so if the list
                        // was filtered or changed in the meantime, this removes whichever draft
                        // now sits at that index. The deleted draft is also removed from arrayList
                        // so it does not come back on the next filter.
                        for (int k = 0; k < arrayList.size(); k++) {
                            if (arrayList.get(k).getRecId() == recId) {
                                arrayList.remove(k);
                                break;
                            }
                        }
                        filteredData.remove(position);
                        notifyItemRemoved(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @SuppressLint({"SetTextI18n", "ShowToast"})
    private void UploadBeneficiaryPhoto(int position) {
        // Not cancelable, so it stays on screen until one of the result branches below dismisses
        // it.
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Synchronizing..");
        pDialog.setCancelable(false);
        sharedpreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // requireNonNull throws when no scheme has been saved; this happens before the progress
        // dialog is shown, and the exception reaches the catch in the upload click handler.
        String sharedScheme = Objects.requireNonNull(sharedpreferences.getString("beneficiary_scheme", null));
        // The draft is taken by its adapter position at confirmation time, and the same position
        // is handed to deleteList after a successful upload.
        final BeneficiaryDraft data = filteredData.get(position);
        pDialog.show();

        // If any encrypt call throws, the upload stops and no request is sent.
        try {
            _worklevel = ConvertUtils.encrypt(data.getConstructionLevel());
            _lat = ConvertUtils.encrypt(data.getLat());
            _lng = ConvertUtils.encrypt(data.getLng());
            _image = ConvertUtils.encrypt(data.getImage());
            _regdno = ConvertUtils.encrypt(data.getRegdNo());
            _slno = ConvertUtils.encrypt(data.getSlNo());
            _district = ConvertUtils.encrypt(data.getDistrictName());
            _block = ConvertUtils.encrypt(data.getBlockName());
            _currentdate = ConvertUtils.encrypt(data.getCaptureDate());
            _ihhl = ConvertUtils.encrypt("Not Available");
        } catch (Exception e) {
            pDialog.dismiss();
            Toasty.error(context, String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toasty.LENGTH_LONG).show();
            return;
        }

        // Every value sent is encrypted, including the fixed ihhlImg text, so the request carries
        // no plain field.
        HashMap<String, String> param = new HashMap<>();
        param.put("lat", _lat);
        param.put("lng", _lng);
        param.put("image", _image);
        param.put("work_level", _worklevel);
        param.put("reg_id", _regdno);
        param.put("sl_no", _slno);
        param.put("district", _district);
        param.put("block", _block);
        param.put("first_date", _currentdate);
        param.put("ihhlImg",_ihhl);

        String insertURL;
        // Only these two exact spellings select the first endpoint; any other scheme value,
        // including other letter cases, goes to the second.
        if(sharedScheme.equals("BPGY-TITLI") || sharedScheme.equals("BPGY-Titli")) {
            insertURL = "https://rhodisha.gov.in/bpgytitli/api/rh/ben/image/upload";
        } else {
            insertURL = "https://rhodisha.gov.in/webservice/api/incomplete/beneficiary/image/upload";
        }

        VolleyWebService vws = new VolleyWebService();
        // The response is handled as JSON with a "status" field whose value "1" means accepted and
        // "0" means rejected with a reason in "errorMsg".
        vws.postResponse(insertURL, param, context, new VolleyWebService.VolleyStringResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when a key is absent, so a response lacking either "status"
                    // or "errorMsg" goes to the catch below even when the status is "1".
                    String verified = jsonObject.getString("status");
                    String errorMsg = jsonObject.getString("errorMsg");
                    if (verified.equals("1")) {
                        // Removes the uploaded draft from the database and from the list, so it
                        // cannot be uploaded twice from this screen.
                        deleteList(data.getRecId(), position);
                        pDialog.dismiss();
                        Toasty.success(context, "Successfully submitted!", Toasty.LENGTH_LONG).show();
                    } else if (verified.equals("0")) {
                        pDialog.dismiss();
                        Toasty.error(context.getApplicationContext(), errorMsg, Toasty.LENGTH_LONG).show();
                    } else {
                        // A status other than "0" or "1" shows the raw response text so the user
                        // sees what came back.
                        pDialog.dismiss();
                        Toasty.error(context, response, Toasty.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    pDialog.dismiss();
                    // An exception without a message is shown by its description.
                    Toasty.error(context, String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toasty.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String result) {
                // Network or server failures leave the draft in the list and in the database, so
                // it can be uploaded again later.
                pDialog.dismiss();
                Toasty.error(context.getApplicationContext(), "Server Response: " + result, Toasty.LENGTH_LONG).show();
            }
        });
    }
}
