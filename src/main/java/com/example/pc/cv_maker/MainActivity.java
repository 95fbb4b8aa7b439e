/*
 * Runs the app's home screen. It configures imageLoader and StartApp ads, requests storage
 * permissions, wires four buttons and the navigation drawer to the CV screens, and fetches a
 * product list from productsUrl. The Volley callback sorts each product into the static lists
 * adItems, featuredItems, sideItems and popupItems. loadAdGrid then flattens adItems into the
 * parallel lists adAppNames, adImages and adUrls, which AdAdapter and AdViewHolder read at the
 * same position. These lists and messageHandler are static, so other classes can reach them, and
 * each successful fetch overwrites them.
 */
package com.example.pc.cv_maker;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.e;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.e.a.b.c_2;
import com.e.a.b.d_2;
import com.e.a.b.e_2;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.resumemaker.cv.makerbuildyourresumeinandroid.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends e
        implements NavigationView.a {

    
    /**
     * adImages, adAppNames and adUrls are parallel lists rebuilt by loadAdGrid from adItems, so
     * index i in each refers to the same product; AdAdapter sizes the grid from adImages alone.
     */
    public static ArrayList<String> adImages = new ArrayList<>();
    public static ArrayList<String> adAppNames = new ArrayList<String>();
    public static ArrayList<String> adUrls = new ArrayList<String>();
    /**
     * Each product map holds the keys uid, name, url, appname and icontype from the server
     * response, and each list takes the products of one icontype, as sorted in the response
     * callback.
     */
    public static ArrayList<HashMap<String, String>> sideItems = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> featuredItems = new ArrayList<>();

    /**
     * The relative image name stored under the "name" key is appended to imageBaseUrl when an ad
     * cell loads its picture.
     */
    public static String imageBaseUrl = "http://ads-host.example/grape/image/";
    public static String productsUrl = "http://ads-host.example/grape/get_all_products.php";
    /**
     * Column count of the ad grid built in loadAdGrid.
     */
    private int gridSpan = 3;
    AppState appState = new AppState();

    RelativeLayout templateButton;
    RelativeLayout cvTipsButton;
    RelativeLayout openButton;
    RelativeLayout createButton;
    d_2 imageLoader;
    /**
     * Built once in onCreate and passed with every image request that AdAdapter makes; it is
     * static so other classes can reuse the same options.
     */
    public static c_2 imageOptions;
    Intent shareIntent;

    int selectedTab;
    public static ArrayList<HashMap<String, String>> adItems = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> popupItems = new ArrayList<>();
    /**
     * Static so another screen can post to it; it is replaced on every onCreate, so it always
     * belongs to the newest MainActivity instance.
     */
    public static Handler messageHandler;
    /**
     * Set when a popup product with uid 100 arrives; this class only ever sets it to true and
     * never clears it.
     */
    public static boolean hasSpecialAd = false;
    /**
     * Holds the last "products" array parsed from the server, and only the response callback
     * writes it.
     */
    JSONArray products = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The SDK is initialised here, before StartAppAd.showAd is called further down in this
        // method.
        StartAppSDK.init(this, getResources().getString(R.string.StartAppId), true);

        messageHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only message code 111 is acted on: this activity forwards a code 222 message to
                // AdScreen.callbackHandler and then finishes itself; every other code is ignored.
                if (msg.what == 111) {
                    Message m = new Message();
                    m.what = 222;
                    AdScreen.callbackHandler.sendMessage(m);

                    finish();
                }
                // Returning false lets the Handler go on to its own handleMessage, which adds
                // nothing here because no Handler subclass is used.
                return false;
            }
        });

        // init image loader library
        imageLoader = d_2.a();
        // Every builder slot that is still null gets a default before the configuration is built;
        // for the first two slots, a value that is already set is kept and its matching flag is
        // set to true instead.
        e_2.a configBuilder = new e_2.a(this);
        if (configBuilder.c == null) {
            configBuilder.c = DefaultConfigurationFactory.createExecutor(configBuilder.g_3, configBuilder.h, configBuilder.j);
        } else {
            configBuilder.e = true;
        }
        if (configBuilder.d == null) {
            configBuilder.d = DefaultConfigurationFactory.createExecutor(configBuilder.g_3, configBuilder.h, configBuilder.j);
        } else {
            configBuilder.f = true;
        }
        if (configBuilder.o == null) {
            if (configBuilder.p == null) {
                configBuilder.p = new HashCodeFileNameGenerator();
            }
            // The file-name generator is defaulted first because the disk cache is created with
            // it.
            configBuilder.o = DefaultConfigurationFactory.createDiskCache(configBuilder.b, configBuilder.p, configBuilder.l, configBuilder.m);
        }
        if (configBuilder.n == null) {
            Context context = configBuilder.b;
            int memoryCacheSize = configBuilder.k;
            if (memoryCacheSize == 0) {
                // an eighth of the memory class, the large one when the app uses a large heap
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                // FLAG_LARGE_HEAP and getLargeMemoryClass exist only from Honeycomb on, so older
                // devices always use the normal memory class.
                boolean largeHeap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                        && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
                // Example: a memory class of 64 gives 64 * 1048576 / 8 = 8388608 bytes, an 8 MB
                // cache.
                memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            }
            configBuilder.n = new LruMemoryCache(memoryCacheSize);
        }
        // The memory cache is wrapped after it has been chosen, so the wrapper applies whether the
        // cache was defaulted above or supplied earlier.
        if (configBuilder.i) {
            configBuilder.n = new FuzzyKeyMemoryCache(configBuilder.n, MemoryCacheUtils.createFuzzyKeyComparator());
        }
        if (configBuilder.q == null) {
            configBuilder.q = new BaseImageDownloader(configBuilder.b);
        }
        if (configBuilder.r == null) {
            configBuilder.r = new BaseImageDecoder(configBuilder.t);
        }
        if (configBuilder.s == null) {
            configBuilder.s = new c_2.a().a();
        }
        // The configuration is handed over only after every default above is in place.
        imageLoader.a(new e_2(configBuilder, (byte) 0));

        // init full image options
        c_2.a builder = new c_2.a();
        // The same drawable fills three option slots, and the finished options are stored in the
        // static imageOptions for AdAdapter to use.
        builder.b = R.drawable.icons;
        builder.c = R.drawable.icons;
        builder.a = R.drawable.icons;
        builder.h = true;
        builder.i = true;
        imageOptions = builder.a();

        // ScreenMetrics has to be filled before any ad cell exists, because AdViewHolder sizes its
        // card and image from screenWidth; the grid is only built later, after the server
        // responds.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ScreenMetrics.screenWidth = metrics.widthPixels;
        ScreenMetrics.screenHeight = metrics.heightPixels;

        // An ad is shown each time this activity is created, before the toolbar and buttons are
        // set up.
        StartAppAd.showAd(MainActivity.this); // show the ad
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        f().a().a("CV MAKER");
        // Both branches make the same call, so the storage permissions are requested on every API
        // level, and the returned value is not used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requestStoragePermissions();
        } else {
            requestStoragePermissions();
        }

        // Each of the four buttons opens one screen; the drawer reaches the same screens through
        // a(MenuItem).
        cvTipsButton = (RelativeLayout)findViewById(R.id.first1);
        createButton = (RelativeLayout)findViewById(R.id.first2);
        openButton = (RelativeLayout)findViewById(R.id.second1);
        templateButton = (RelativeLayout)findViewById(R.id.second2);

        cvTipsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // selectedTab is written only by the tips and open buttons, and nothing in this
                // class reads it.
                selectedTab = 1;
                Intent intent = new Intent(getApplicationContext(), CVTIPS.class);
                startActivity(intent);
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), CREATECV.class));
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedTab = 3;
                Intent intent = new Intent(getApplicationContext(), OPENCV.class);
                startActivity(intent);
            }
        });
        templateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), CVTEMPLATE.class));
            }
        });


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer listener is set before toggle.c() is called, and drawer item clicks go to
        // this activity's a(MenuItem).
        android.support.v7.app.b toggle = new android.support.v7.app.b(this, drawer,toolbar);
        drawer.setDrawerListener(toggle);
        toggle.c();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // With no active network, no request is sent and loadAdGrid does not run from here, so the
        // ad grid stays empty.
        if (isNetworkAvailable()) {
            // Checking for All Product
            final StringRequest productsRequest = new StringRequest(productsUrl, new Response.Listener<String>() {

                // callback when server returns valid json response
                public void onResponse(String s) {

                    Log.e(">>>...logger = ", ">>json = "+s);
                    try {
                        JSONObject jObj = new JSONObject(s);
                        int success = jObj.getInt("success");
                        // Any success value other than 1 leaves every list as it was, but
                        // loadAdGrid below still runs and shows the previous adItems.
                        if (success == 1) {
                            // a new list replaces the one that an earlier start fetched
                            adItems.clear();
                            featuredItems.clear();
                            sideItems.clear();
                            popupItems.clear();

                            products = jObj.getJSONArray("products");
                            for (int i = 0; i < products.length(); i++) {
                                // A product that lacks one of the keys makes getString throw
                                // JSONException, which abandons the rest of the array; products
                                // added before it stay in the lists.
                                JSONObject c = products.getJSONObject(i);
                                String test_url = c.getString("url");
                                // Products that point at this app's own package, and apps already
                                // installed on the device, are dropped; the package name is the
                                // "id" query parameter of the product url.
                                if(!test_url.contains(getPackageName())){

                                    String packageName = Uri.parse(c.getString("url")).getQueryParameter("id");
                                    if (!isPackageInstalled(packageName)) {
                                        System.out.println("llllllllllllllllllllllllllll>>>>>"+packageName);
                                        String uid = c.getString("uid");
                                        String name = c.getString("name");
                                        String url = c.getString("url");
                                        String app_name = c.getString("appname");
                                        String icon_type = c.getString("icontype");
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        map.put("uid", uid);
                                        map.put("name", name);
                                        map.put("url", url);
                                        map.put("appname", app_name);
                                        map.put("icontype", icon_type);
                                        // uids 1-3 are featured ads
                                        if (Integer.parseInt(icon_type) == 1) {
                                            if (Integer.parseInt(uid) == 1 || Integer.parseInt(uid) == 2 || Integer.parseInt(uid) == 3) {
                                                featuredItems.add(map);
                                            }else {
                                                //adding the other items to the ad list
                                                adItems.add(map);
                                            }
                                        }

                                        // icontype 1 goes to featuredItems or adItems above, 0
                                        // goes to sideItems and 2 goes to popupItems; any other
                                        // value lands in no list. Example: icontype 2 with uid 100
                                        // is added to popupItems and also sets hasSpecialAd.
                                        if (Integer.parseInt(icon_type) == 0) {
                                            sideItems.add(map);
                                        } else if (Integer.parseInt(icon_type) == 2) {
                                            if (Integer.parseInt(uid) == 100) {
                                                hasSpecialAd = true;
                                            }
                                            popupItems.add(map);
                                        }
                                    }
                                }
                            }

                            // shuffling all the items in ad items collection to ramdomize the order
                            Collections.shuffle(adItems);

                            // adding all the featured items to the first of ad items for showing up at the first position every time
                            for(int i=0; i< featuredItems.size();i++){
                                // Each featured item is inserted at index 0, so their order is
                                // reversed. Example: featured A, B, C gives adItems that start C,
                                // B, A, followed by the shuffled rest.
                                adItems.add(0, featuredItems.get(i));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after every response, including a JSON parse failure, so the grid is
                    // always rebuilt from whatever adItems now holds.
                    loadAdGrid();
                }
            }, new Response.ErrorListener() {

                // errors are ignored
                public final void onErrorResponse(VolleyError error) {
                }

            });
            // Adding request to request queue
            Volley.newRequestQueue(this).add(productsRequest);
        }

    }

    /**
     * Launches the screen that matches the drawer item, or for nav_share sends a plain-text share
     * through ACTION_SEND. For any item, drawer.a() is then called and true is returned, so the
     * selection counts as handled.
     */
    public boolean a(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_cvtips) {
            startActivity(new Intent(getApplicationContext(), CVTIPS.class));

        } else if (id == R.id.nav_create) {
            startActivity(new Intent(getApplicationContext(), CREATECV.class));

        } else if (id == R.id.nav_open) {
            startActivity(new Intent(getApplicationContext(), OPENCV.class));

        } else if (id == R.id.nav_template) {
            startActivity(new Intent(getApplicationContext(), CVTEMPLATE.class));

        } else if (id == R.id.nav_share) {
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Create your best resume\n https://play.google.com/store/apsstore/details?id=com.example.pc.cv_maker");
            shareIntent.setType("text/plain");
            startActivity(shareIntent);

        } else if (id == R.id.nav_share) {
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Make Your Quick CV?\n." + Uri.parse("https://play.google.com/store/apsstore/details?id=com.example.pc.cv_maker"));
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.a();
        return true;
    }

    /**
     * Request codes matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CREATE_CV = 0;
    private static final int MY_PERMISSIONS_REQUEST_OPEN_CV = 1;
    /**
     * Collects only the storage permissions not yet granted. If any remain, they go to
     * android.support.v4.app.a.a and false is returned; otherwise true is returned. Example: read
     * granted and write denied gives a one-element array holding WRITE_EXTERNAL_STORAGE.
     */
    private boolean requestStoragePermissions() {

        int permissionWRITE_EXTERNAL_STORAGE = android.support.v4.a.a_2.a(MainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionREAD_EXTERNAL_STORAGE = android.support.v4.a.a_2.a(MainActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionREAD_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionWRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            android.support.v4.app.a.a(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]));

            return false;
        } else {

            // Already Approved permissions
            return true;

        }

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Codes 0 and 1 look only at the first grant result, and neither outcome changes any state
        // here; other codes pass through the switch untouched.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CREATE_CV: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
            case MY_PERMISSIONS_REQUEST_OPEN_CV:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
        }
    }

    /**
     * True whenever an active network entry exists; nothing checks that the network actually
     * reaches the server.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo()!= null;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not on the device, and
     * that becomes false; any successful lookup counts as installed.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }

    /**
     * function below loads the ads up in the grid layout form
     */
    void loadAdGrid(){
        // The three lists are cleared first, so repeated calls (one per server response) do not
        // append duplicates.
        adAppNames.clear();
        adImages.clear();
        adUrls.clear();
        try {
            for(int i=0;i<adItems.size();i++) {
                adAppNames.add(adItems.get(i).get("appname"));
                adImages.add(adItems.get(i).get("name"));
                adUrls.add(adItems.get(i).get("url"));
            }

            // Each call creates a fresh adapter over adImages. With gridSpan columns, 10 ads fill
            // four rows, and the last row holds one cell.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, gridSpan);
            RecyclerView adGridRecycler = (RecyclerView) findViewById(R.id.recyler_grid_ads);
            adGridRecycler.setHasFixedSize(true);
            adGridRecycler.setLayoutManager(gridLayoutManager);
            adGridRecycler.setNestedScrollingEnabled(false);
            adGridRecycler.setAdapter(new AdAdapter(this, adImages));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.b()) {
            drawer.a();
            return;
        }
        if(isNetworkAvailable()){

            Intent i=new Intent(MainActivity.this, AdScreen.class);
            startActivity(i);

        }
        else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(R.string.sure_exit);
            builder.setPositiveButton(R.string.alert_yes_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Yes finishes the activity and then kills the app's process, which
                            // ends everything running in it.
                            finish();
                            int pid = android.os.Process.myPid();
                            android.os.Process.killProcess(pid);
                        }
                    });
            builder.setNegativeButton(R.string.alert_no_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // The rate-us button only cancels the dialog, exactly like the no button.
            builder.setNeutralButton(R.string.rateus,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
    /**
     * ad adapter
     */
    public final class AdAdapter extends RecyclerView.a {
        private Context context;
        /**
         * items is the list passed to the constructor, which loadAdGrid supplies as adImages; its
         * size sets the number of cells.
         */
        ArrayList<String> items = new ArrayList<String>();

        /**
         * Inflates one grid cell and wraps it in an AdViewHolder, which sizes the cell from the
         * screen width.
         */
        public RecyclerView.u a(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads, null);
            return new AdViewHolder(v);
        }

        /**
         * Reads adAppNames and adImages at the same position, so all three parallel lists must be
         * at least as long as items. The image is fetched from imageBaseUrl plus the stored name,
         * using the shared imageOptions.
         */
        public void a(RecyclerView.u holder, int position) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.appNameView.setText(adAppNames.get(position));
            Log.e(">>>...logger = ","JSON..URL....seting ....position = "+position+"::...url... = "+adImages.get(position));
            d_2.a().a(imageBaseUrl + adImages.get(position),
                    adHolder.adImage, imageOptions, new SimpleImageLoadingListener(){});
        }

        /**
         * The cell count comes from items, which is adImages, and not from adAppNames or adUrls.
         */
        public int a() {
            Log.e(">>>...logger = ","JSON....url lenth = "+items.size());
            return items.size();
        }

        public AdAdapter(Context context2, ArrayList<String> items2) {
            context = context2;
            items=items2;
        }
    }

    /**
     * Viewholder for each ad loading up in the grid
     */
    public final class AdViewHolder extends RecyclerView.u implements View.OnClickListener{
        ImageView adImage;
        TextView appNameView;
        CardView cardView;

        /**
         * Every card is screenWidth/3.5 wide and screenWidth/3.35 tall, and its image is a
         * screenWidth/6 square. Example: on a 1080-pixel-wide screen the card is 308 by 322 pixels
         * and the image 180 by 180.
         */
        public AdViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            adImage = (ImageView) itemView.findViewById(R.id.android_gridview_image_ads);
            appNameView = (TextView) itemView.findViewById(R.id.appname_gridview_ads);
            cardView = (CardView)itemView.findViewById(R.id.card_view_ads_item);
            // These casts require the card's parent to be a FrameLayout and the image's parent to
            // be a LinearLayout in gridview_item_ads; any other parent type throws
            // ClassCastException.
            FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams)cardView.getLayoutParams();
            cardParams.width =(int)(ScreenMetrics.screenWidth/3.5);
            cardParams.height =(int)(ScreenMetrics.screenWidth/3.35);
            LinearLayout.LayoutParams imageParams=(LinearLayout.LayoutParams)adImage.getLayoutParams();
            imageParams.width=ScreenMetrics.screenWidth/6;
            imageParams.height=ScreenMetrics.screenWidth/6;
        }

        @Override
        public void onClick(View v) {
            // get position
            int pos = d();
            // The position from d() indexes adUrls, which loadAdGrid filled in the same order as
            // the names and images shown in the cells.
            String update_url = adUrls.get(pos);
            Uri uri = Uri.parse(update_url);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addCategory(Intent.CATEGORY_BROWSABLE);
            // The url opens as a browsable view in a new, separate task that is kept out of the
            // history.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // If no app accepts the flagged intent, a plain view intent without the flags is
                // tried instead; a second failure is not caught.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(update_url)).addCategory(Intent.CATEGORY_BROWSABLE));

            }
        }
    }
}
