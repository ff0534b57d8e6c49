/*
 * Lists saved activity-report drafts, lets the user narrow them by village name, and lets the user
 * view, delete or upload any one of them. Each row binds one draft from filteredData. arraylist
 * keeps the full set that the filter rebuilds filteredData from, and a delete prunes the same
 * object from both lists. An upload passes each draft field through ConvertUtils.encrypt and posts
 * the values with VolleyWebService. On a status of "1" it removes the draft through the same
 * deleteList path the delete button uses. Delete subscriptions are held in a CompositeDisposable,
 * which is cleared whenever a row view detaches.
 */
package fenrodor.bharatnet.panchayatDept.view.activity_report;

import android.app.AlertDialog;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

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
import fenrodor.bharatnet.panchayatDept.room_database.entities.ActivityReportDraft;
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;
import fenrodor.bharatnet.panchayatDept.utilities.VolleyWebService;

public class AdapterDraftActivityReport extends RecyclerView.Adapter<AdapterDraftActivityReport.DraftViewHolder> implements Filterable {
    private Context context;
    public SharedPreferences sharedpreferences;
    /**
     * Full set of drafts, copied at construction. The filter always reads from here, so a query
     * can widen again after it has narrowed.
     */
    private ArrayList<ActivityReportDraft> arraylist;
    /**
     * The list actually displayed. It is the caller's list object itself, so filtering and
     * deletion change the caller's list in place.
     */
    private List<ActivityReportDraft> filteredData;
    /**
     * Coordinates of the draft most recently opened in the view dialog; only that dialog reads
     * them.
     */
    private String lattiStr;
    private String longtstr;
    private AmaGharaDao amaGharaDao;
    private Utility utils;
    /**
     * Parent RecyclerView, captured in onCreateViewHolder and used as the inflation parent for the
     * view dialog. It stays null until the first holder is created.
     */
    private ViewGroup viewGroup = null;



    /**
     * Holds the delete subscriptions so they can be disposed together in onViewDetachedFromWindow.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Encrypted upload values. UploadActivityPhoto overwrites them on every upload, so they only
     * ever hold the last draft sent.
     */
    private String _lat = null;
    private String _lng = null;
    private String _image = null;
    private String _actType = null;
    private String _actSubType = null;
    private String _district = null;
    private String _dCode = null;
    private String _block = null;
    private String _bCode = null;
    private String _panchayat = null;
    private String _pCode = null;
    private String _village = null;
    private String _vCode = null;
    private String _tusertype = null;
    private String _tuserreg = null;

    /**
     * Caches a row's text and icon views so that binding does not repeat findViewById.
     */
    class DraftViewHolder extends RecyclerView.ViewHolder {
        TextView villageTV, gp, block;
        TextView activityType;
        ImageView image, viewData, sync, delete;

        DraftViewHolder(View itemView) {
            super(itemView);
            villageTV = itemView.findViewById(R.id.villname);
            gp = itemView.findViewById(R.id.gp_name);
            block = itemView.findViewById(R.id.block_name);
            activityType = itemView.findViewById(R.id.activity_type);
            image = itemView.findViewById(R.id.img);
            viewData = itemView.findViewById(R.id.viewww);
            sync = itemView.findViewById(R.id.sync);
            delete = itemView.findViewById(R.id.delete);
        }
    }



    /**
     * filteredData is kept by reference, while arraylist gets a copy of the same draft references.
     * The unfiltered set is therefore fixed here: drafts added to the caller's list later are
     * dropped the next time a filter runs.
     */
    AdapterDraftActivityReport(Context context, List<ActivityReportDraft> filteredData) {
        this.context = context;
        this.filteredData = filteredData;
        this.arraylist = new ArrayList<ActivityReportDraft>();
        this.arraylist.addAll(filteredData);
        LayoutInflater.from(context);
        amaGharaDao = AmaGharaDatabase.getInstance(context).amaGharaDao();
        sharedpreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.report_draft_adapter, parent, false);
        // Remembered so the view dialog in onBindViewHolder can inflate against the list's parent.
        viewGroup = parent;
        return new DraftViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(DraftViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // clear() disposes every pending delete subscription, not just this holder's. Any
        // in-flight deletion then never reaches onComplete, and its row is not removed from the
        // lists.
        compositeDisposable.clear();
    }

    @Override
    public void onBindViewHolder(final DraftViewHolder draftViewHolder, final int position) {

        // Captured once per bind, so the delete and view handlers act on the draft shown when the
        // row was bound.
        final ActivityReportDraft data = filteredData.get(position);

        draftViewHolder.gp.setText(data.getPanchayatName());
        draftViewHolder.block.setText(data.getBlockName());
        draftViewHolder.villageTV.setText(data.getVillageName());
        draftViewHolder.activityType.setText(data.getActType());

        draftViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                new MaterialDialog.Builder((AppCompatActivity) context)
                        .setTitle("Delete")
                        .setMessage("Are you sure you want to delete this record?")
                        .setCancelable(false)
                        .setPositiveButton("Delete", new AbstractDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // getAdapterPosition is read at click time rather than using the
                                // bound position. Earlier deletions shift rows without rebinding
                                // this holder, so the bound index can be out of date.
                                deleteList(data.getRecId(), draftViewHolder.getAdapterPosition());
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("Cancel", (dialogInterface, which) -> {
                            dialogInterface.dismiss();
                        })
                        .build()
                        .show();
            }
        });

        draftViewHolder.viewData.setOnClickListener(view -> {

            // Inflated against the list's parent without attaching, so the layout params resolve
            // but the view is only added to the dialog.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.common_imageview_dialog, viewGroup, false);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setView(dialogView);

            lattiStr = data.getLattitude();
            longtstr = data.getLongitude();

            TextView TVLattitude = (TextView) dialogView.findViewById(R.id.lattiStr);
            TextView TVLongitude = (TextView) dialogView.findViewById(R.id.longtstr);
            ImageView imageView = (ImageView) dialogView.findViewById(R.id.img);

            TVLattitude.setText(lattiStr);
            TVLongitude.setText(longtstr);
            // The stored image is Base64 text, decoded here into a full-size bitmap. If the bytes
            // are not a decodable image, decodeByteArray returns null and the ImageView shows
            // nothing.
            byte[] decodedString = Base64.decode(data.getImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 8;
            imageView.setImageBitmap(decodedByte);


            // Not cancelable, so only the CLOSE button dismisses it.
            dialogBuilder.setCancelable(false)
                    .setNegativeButton("CLOSE", (dialog, id) -> dialog.cancel());

            AlertDialog alert = dialogBuilder.create();
            alert.show();

        });

        draftViewHolder.sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder((AppCompatActivity) context)
                        .setTitle("Upload")
                        .setMessage("Are you sure you want to upload this record?")
                        .setCancelable(false)
                        .setPositiveButton("UPLOAD", (dialogInterface, which) -> {

                            try {
                                // Any exception thrown while the upload starts is shown as a
                                // toast, using its description when it has no message.
                                utils = new Utility(context);
                                // Without a connection no request is made and only an error toast
                                // is shown.
                                if (utils.isConnectingToInternet()) {

                                    // Passes the row's current position, which UploadActivityPhoto
                                    // uses both to read the draft and to remove the row
                                    // afterwards.
                                    UploadActivityPhoto(draftViewHolder.getAdapterPosition());

                                } else {
                                    Toasty.error(context.getApplicationContext(), "Internet Connectivity Not Available! ", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                Toasty.error(context.getApplicationContext(), String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toast.LENGTH_LONG).show();
                            }

                            // The confirmation closes straight away whatever happened. The upload
                            // itself continues asynchronously behind its own progress dialog.
                            dialogInterface.dismiss();

                        })
                        .setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss())
                        .build()
                        .show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    /**
     * performFiltering runs off the main thread and only reads arraylist. publishResults runs on
     * the main thread and replaces the contents of filteredData. Example: the query " Pur "
     * becomes "pur" and matches the villages "Rampur" and "PURI", while a null or empty query
     * restores every draft.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<ActivityReportDraft> filteredList = new ArrayList<>();
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(arraylist);
            } else {
                String filtered = charSequence.toString().toLowerCase().trim();
                for (ActivityReportDraft item : arraylist) {
                    if (item.getVillageName().toLowerCase().trim().contains(filtered)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredData.clear();
            // The result list is built from the same references held in arraylist, so later
            // remove(Object) calls still find them.
            filteredData.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Deletes the draft by record id on the io scheduler, then updates the UI on the main thread.
     * pos must still point at that record in filteredData when onComplete runs, because the
     * removal is done by index.
     */
    private void deleteList(int activityReportID, final int pos) {

        amaGharaDao.delActivityReportDraftById(activityReportID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // remove(int) returns the element at pos. That same instance is then
                        // removed from arraylist, so a later filter cannot bring the deleted draft
                        // back.
                        ActivityReportDraft removed = filteredData.remove(pos);
                        arraylist.remove(removed);
                        // notifyItemRemoved animates only this row. Other holders keep their old
                        // bound positions, which is why the click handlers read
                        // getAdapterPosition.
                        notifyItemRemoved(pos);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    /**
     * Shows a non-cancelable progress dialog, encrypts the draft's fields, posts them, and handles
     * the JSON reply. Every branch here, including the encryption catch and both callbacks,
     * dismisses pDialog.
     */
    private void UploadActivityPhoto(final int position) {
        final ProgressDialog pDialog = new ProgressDialog(this.context);
        pDialog.setMessage("Synchronizing..");
        pDialog.setCancelable(false);
        pDialog.show();
        String urlJsonObj = "https://api.example/webservice/api/activity/image/upload";
        sharedpreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The draft is captured before the asynchronous call, so the success callback deletes this
        // draft's record id. The row removal, however, still uses the original position.
        final ActivityReportDraft data = filteredData.get(position);

        // Every value is encrypted before it is posted to the server
        try {
            _image = ConvertUtils.encrypt(data.getImage());
            _lat = ConvertUtils.encrypt(data.getLattitude());
            _lng = ConvertUtils.encrypt(data.getLongitude());
            _district = ConvertUtils.encrypt(data.getDistrictName());
            _dCode = ConvertUtils.encrypt(data.getDistrictCode());
            _block = ConvertUtils.encrypt(data.getBlockName());
            _bCode = ConvertUtils.encrypt(data.getBlockCode());
            _panchayat = ConvertUtils.encrypt(data.getPanchayatName());
            _pCode = ConvertUtils.encrypt(data.getPanchayatCode());
            _village = ConvertUtils.encrypt(data.getVillageName());
            _vCode = ConvertUtils.encrypt(data.getVillageCode());
            _actType = ConvertUtils.encrypt(data.getActType());
            _actSubType = ConvertUtils.encrypt(data.getActPictureType());
            // requireNonNull throws when "reg_idt" or "user_type" is missing from MyPrefs. The
            // catch below turns that into a toast and sends nothing; an exception with no message
            // is shown through its own text.
            _tuserreg = ConvertUtils.encrypt(Objects.requireNonNull(sharedpreferences.getString("reg_idt", null)));
            _tusertype = ConvertUtils.encrypt(Objects.requireNonNull((sharedpreferences.getString("user_type", null))));
        } catch (Exception e) {
            // After a failure the request is not sent.
            pDialog.dismiss();
            Toasty.error(context, String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toast.LENGTH_LONG).show();
            return;
        }

        // Keys are the server's field names, and each value is the encrypted string prepared
        // above.
        HashMap<String, String> params = new HashMap<String, String>();
            params.put("latitude", _lat);
            params.put("longitude", _lng);
            params.put("activity_photo", _image);
            params.put("district_code", _dCode);
            params.put("district", _district);
            params.put("block_code", _bCode);
            params.put("block", _block);
            params.put("panchayat_code", _pCode);
            params.put("panchayat", _panchayat);
            params.put("village_code", _vCode);
            params.put("village", _village);
            params.put("activity_type", _actType);
            params.put("activity_sub_remark", _actSubType);
            params.put("capture_by", _tuserreg);
            params.put("capture_type", _tusertype);

            VolleyWebService volleyWebService = new VolleyWebService();
            volleyWebService.postResponse(urlJsonObj, params, context, new VolleyWebService.VolleyStringResponseListener() {

                @Override
                public void onSuccess(String response) {

                    try {
                        // The reply must be a JSON object with both "status" and "errorMsg".
                        // getString throws if either one is missing, even on success, and the
                        // catch then shows the exception text.
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        String errorMsg = jsonObject.getString("errorMsg");

                        // Only "1" counts as success and removes the draft. "0" shows the server's
                        // errorMsg, and any other status shows the whole raw response.
                        if (status.equals("1")) {
                            // The local draft is removed only after the server accepts it, so a
                            // rejected or failed upload leaves it in the list to retry.
                            deleteList(data.getRecId(), position);
                            pDialog.dismiss();
                            Toasty.success(context, "Successfully submitted!", Toast.LENGTH_LONG).show();
                        } else if (status.equals("0")) {

                            pDialog.dismiss();
                            Toasty.error(context, errorMsg, Toast.LENGTH_LONG).show();
                        } else {
                            pDialog.dismiss();
                            Toasty.error(context, response, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e1) {
                        pDialog.dismiss();
                        Toasty.error(context, String.valueOf(e1.getMessage() != null ? e1.getMessage() : e1), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onError(String message) {
                    pDialog.dismiss();
                    // Transport or HTTP failures reported by VolleyWebService arrive here. The
                    // draft is kept.
                    Toasty.error(context, "Server Response: " + message, Toast.LENGTH_LONG).show();
                }

            });

    }



}
