/*
 * Shows a searchable list of 62 fixed song titles with a favorite toggle on each row, and moves
 * the user to the player, favorites, new-songs, downloads and store screens, putting a full-screen
 * ad in front of some of those moves. Each route button or list tap raises a click counter kept in
 * the "play_pause_data" preferences, records a route code in route_code_list and calls
 * showAdslist. When an interstitial is loaded it is shown, and the move happens in onResume once
 * the ad has closed; otherwise showAdslist starts the target screen at once. The play/pause
 * button drives Player.mediaPlayer directly and saves its state in the same preferences file that
 * onCreate reads back.
 */
package com.welbetra.abdullah_alroaishid;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.ArrayList;

public class List extends AppCompatActivity {
    // this code and strings for Onesignal
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    SearchView  search_place_list;
    ListView ls;
    String[] content_name_list;
    Button  list_to_favorite, media_player_play_pause_list, all_downloaded_list, new_old_list, more_apps_list;
    File applictionFile_list, applictionFile_list1;
    SharedPreferences  settings_favorite;
    String id_enqueue_song_name_list;
    /**
     * Counts catalogue entries whose song_id_fav is above 200. With the ids 1 to 62 loaded in
     * onCreate it stays 0, and list_to_favorites passes it on in the bundle.
     */
    int add_songs_check=0;
    private InterstitialAd mInterstitialAdlist;
    private AdView mAdViewlist;
    /**
     * Sent to the player under "play_song_id" on every list tap; it never changes.
     */
    final int play_song_id_list = 1;
    /**
     * play_song_is_playing_list is 1 for playing and 0 for paused, as read from
     * "id_play_song_is_playing". play_pause_list switches between the two and does nothing for any
     * other value.
     */
    int play_song_is_playing_list, song_number_list;
    String song_name_txt_list;
    ArrayList<Songinfofavorite> fullsongpath;
    Bundle bundle1_list;
    /**
     * doubleBackToExitPressed starts at 1, so the first back press only warns.
     * id_total_clickes_list counts clicks between interstitial turns and is restored from
     * preferences in onCreate.
     */
    int contents_size_list, doubleBackToExitPressed=1, id_total_clickes_list;
    final int to_code_mp3_number_list=62,to_code_mp3_number_on_click_list=63;
    /**
     * Route code read by showAdslist and onResume: 1 player, 2 new_old, 3 already_downloaded with
     * the unfinished-download toast, 33 already_downloaded without it, 4 only reload the
     * interstitial after a pause, 5 favorites. 0 means no move is pending.
     */
    private int route_code_list=0;
    /**
     * Favorite flag for each row position. The array is one slot larger than the 62 catalogue
     * entries. getView fills it from the stored favorites and the row's button flips it.
     */
    boolean isButtonClickedfavorite[] =new boolean[63];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Enable verbose OneSignal logging to debug issues if needed.

        // The code for Onesignal.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(getApplicationContext());
        // Context initialization runs first, then the app id constant is the only configuration
        // passed.
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        // The end of the Onesignal code.
        // Thas is button to rout to the favorite section.
        list_to_favorite = findViewById(R.id.to_favorites);
        list_to_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_to_favorites();
            }
        });
        media_player_play_pause_list = findViewById(R.id.media_player_play_pause_list);
        media_player_play_pause_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play_pause_list();
            }
        });
        // a button for all downloaded songs
        all_downloaded_list = findViewById(R.id.all_downloaded_list);
        all_downloaded_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                all_downloaded_list();
            }
        });
        // a button for a list of new songs.
        new_old_list = findViewById(R.id.new_old_list);
        new_old_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new_old_list();
            }
        });
        // a button for more apps.
        more_apps_list = findViewById(R.id.more_apps_list);
        more_apps_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_apps_list();
            }
        });

        // One bundle is shared by the list-tap and favorites routes. It collects extras across
        // calls and is handed whole to the next screen, so later puts overwrite earlier keys of
        // the same name.
        bundle1_list = new Bundle();
        mAdViewlist = findViewById(R.id.adViewlist);
        // The first banner is requested before its listener is attached. After that the listener
        // only logs, except onAdClosed, which requests a fresh banner when the user comes back
        // from an opened banner.
        showbanneradslist();
        mAdViewlist.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("TAG_benner_list", "banner onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                Log.i("TAG_benner_list", "banner failed to Load  " + errorCode.getMessage());
            }

            @Override
            public void onAdOpened() {
                Log.i("TAG_benner_list", "banner ad opened");
             }

            @Override
            public void onAdClicked() {
                Log.i("TAG_benner_list", "banner ad clicked");

            }

            @Override
            public void onAdClosed() {
                Log.i("TAG_benner_list", "banner ad closed");
                // Code to be executed when when the user returns to your app after exiting the ad's opened activity.
                showbanneradslist();
            }
        });

        // Preloads the first interstitial so it may be ready by the time the counter reaches an ad
        // turn.
        loadAdslist();
        // the code for retrive the stored data about song that is playing.
        SharedPreferences settings = getSharedPreferences("play_pause_data", MODE_PRIVATE);
        String id_play_song_is_playing = settings.getString("id_play_song_is_playing", null);
        String id_total_clickes = settings.getString("id_total_clickes", null);
        // The button is shown only while Player holds a player; a new process has none.
        if (id_play_song_is_playing != null && Player.mediaPlayer != null) {
            play_song_is_playing_list = Integer.parseInt(id_play_song_is_playing);
            media_player_play_pause_list.setVisibility(View.VISIBLE);
        } else {
            media_player_play_pause_list.setVisibility(View.GONE);
        }if (id_total_clickes != null) {
            id_total_clickes_list = Integer.parseInt(id_total_clickes);

        } else {
            id_total_clickes_list=0;
        }
        search_place_list = findViewById(R.id.search_place);
        // code to add the names of the contents.
        fullsongpath = new ArrayList<>();
        fullsongpath.add(new Songinfofavorite(" 2021 تعبان",1, 1));
        fullsongpath.add(new Songinfofavorite(" 2021 هجرتك",2, 2));
        fullsongpath.add(new Songinfofavorite(" أنا بتبع قلبي",3, 3));
        fullsongpath.add(new Songinfofavorite(" غرك كلام الناس - انا مو ولهان - دنيا الوله",4, 4));
        fullsongpath.add(new Songinfofavorite(" أنتهينا",5, 5));
        fullsongpath.add(new Songinfofavorite(" على كثر العيون - جلسة مع خالد الملا",6, 6));
        fullsongpath.add(new Songinfofavorite(" سر حبي مع ابوبكر سالم والرويشد",7, 7));
        fullsongpath.add(new Songinfofavorite("أبيك",8, 8));
        fullsongpath.add(new Songinfofavorite("أحس في قلبي",9, 9));
        fullsongpath.add(new Songinfofavorite("اخر حبيب",10, 10));
        fullsongpath.add(new Songinfofavorite("اصعب اللحظات",11, 11));
        fullsongpath.add(new Songinfofavorite("اعتذرلي",12, 12));
        fullsongpath.add(new Songinfofavorite("اعرفك نفسي",13, 13));
        fullsongpath.add(new Songinfofavorite("اعفيني",14, 14));
        fullsongpath.add(new Songinfofavorite("اقفل الباب",15, 15));
        fullsongpath.add(new Songinfofavorite("اللي نساك",16, 16));
        fullsongpath.add(new Songinfofavorite("بديت أتعب",17, 17));
        fullsongpath.add(new Songinfofavorite("تبقي عيبه",18, 18));
        fullsongpath.add(new Songinfofavorite("تبي تعرف",19, 19));
        fullsongpath.add(new Songinfofavorite("تعال",20, 20));
        fullsongpath.add(new Songinfofavorite("حبيبة قلبي مع توال الكويتية",21, 21));
        fullsongpath.add(new Songinfofavorite("خسرتني",22, 22));
        fullsongpath.add(new Songinfofavorite("راجع حساباتك - لاطحت ياصاحبي",23, 23));
        fullsongpath.add(new Songinfofavorite("رحلتي",24, 24));
        fullsongpath.add(new Songinfofavorite("روحي جربي",25, 25));
        fullsongpath.add(new Songinfofavorite("شاغلتني",26, 26));
        fullsongpath.add(new Songinfofavorite("شفتك ولاحطيت عيني بعينك",27, 27));
        fullsongpath.add(new Songinfofavorite("شي غريب",28, 28));
        fullsongpath.add(new Songinfofavorite("صابك غرور",29, 29));
        fullsongpath.add(new Songinfofavorite("صدقيني",30, 30));
        fullsongpath.add(new Songinfofavorite("صرت اخاف",31, 31));
        fullsongpath.add(new Songinfofavorite("طمنى - انسى الزعل",32, 32));
        fullsongpath.add(new Songinfofavorite("عطرك",33, 33));
        fullsongpath.add(new Songinfofavorite("على كثر العيون",34, 34));
        fullsongpath.add(new Songinfofavorite("على نيتي",35, 35));
        fullsongpath.add(new Songinfofavorite("عويشق",36, 36));
        fullsongpath.add(new Songinfofavorite("قبل نبعد",37, 37));
        fullsongpath.add(new Songinfofavorite("كثر ما قلت أنا أحبك",38, 38));
        fullsongpath.add(new Songinfofavorite("كرهتك",39, 39));
        fullsongpath.add(new Songinfofavorite("لا تجيني تعتذر",40, 40));
        fullsongpath.add(new Songinfofavorite("لا تلوموني",41, 41));
        fullsongpath.add(new Songinfofavorite("لحظه",42, 42));
        fullsongpath.add(new Songinfofavorite("للعاشقين عيون",43, 43));
        fullsongpath.add(new Songinfofavorite("لمني بشوق",44, 44));
        fullsongpath.add(new Songinfofavorite("لى مر الحلو",45, 45));
        fullsongpath.add(new Songinfofavorite("ليل الليل",46, 46));
        fullsongpath.add(new Songinfofavorite("ما أناديلك",47, 47));
        fullsongpath.add(new Songinfofavorite("ما فقدتك مع ذكرى",48, 48));
        fullsongpath.add(new Songinfofavorite("ما في احد مرتاح مع ابوبكر سالم",49, 49));
        fullsongpath.add(new Songinfofavorite("ماهو بكيفك",50, 50));
        fullsongpath.add(new Songinfofavorite("مايهم",51, 51));
        fullsongpath.add(new Songinfofavorite("مجنونها",52, 52));
        fullsongpath.add(new Songinfofavorite("مسالة وقت",53, 53));
        fullsongpath.add(new Songinfofavorite("مسكين",54, 54));
        fullsongpath.add(new Songinfofavorite("منوعات مع ماجد المهندس ونوال الكويتية",55, 55));
        fullsongpath.add(new Songinfofavorite("وطن عمري",56, 56));
        fullsongpath.add(new Songinfofavorite("وين رايح",57, 57));
        fullsongpath.add(new Songinfofavorite("وينك",58, 58));
        fullsongpath.add(new Songinfofavorite("يبيلك قلب",59, 59));
        fullsongpath.add(new Songinfofavorite("يخون الود",60, 60));
        fullsongpath.add(new Songinfofavorite("يضايقني",61, 61));
        fullsongpath.add(new Songinfofavorite("يقولون",62, 62));

        // content_name_list holds the titles in the same order and goes to the player as
        // "array_name_contents", together with its size as "contents_size_num".
        contents_size_list = fullsongpath.size();
        content_name_list = new String[contents_size_list];
        for (int i = 0; i < fullsongpath.size(); i++) {
            content_name_list[i] = fullsongpath.get(i).song_name;
            if (fullsongpath.get(i).song_id_fav > 200) {
                add_songs_check++;
            }
        }
        // The adapter keeps this same list as its master copy, so a search can always return to
        // the full catalogue.
        final MyCustomAdapter myadapter = new MyCustomAdapter(fullsongpath);
        ls = findViewById(R.id.l_v);
        ls.setAdapter(myadapter);
        search_place_list.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // default handling in place.
                myadapter.getFilter().filter(newText);
                return false;
            }
        });
        // id1 comes from getItemId, which returns song_id, not the row position, so a tap on a
        // filtered row still finds its catalogue entry. Example: a search leaves only song 7,
        // shown at position 0. id1 is 7 and fullsongpath.get(6) is that song, because the
        // activity's own fullsongpath field is never filtered.
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int what_song, long id1) {
                // The loop accepts only ids from 0 to 62 and stops at the first match. An id
                // outside that range makes the tap do nothing.
                for (int j = 0; j < to_code_mp3_number_on_click_list; j++) {
                    if (j == id1) { // the code for the true pressed song.
                        song_number_list = (int) id1;
                        song_name_txt_list = fullsongpath.get(song_number_list-1).song_name;
                        bundle1_list.putInt("play_song_id", play_song_id_list);
                        bundle1_list.putInt("contents_size_num", contents_size_list);
                        bundle1_list.putStringArray("array_name_contents", content_name_list);
                        bundle1_list.putInt("play_song_number", song_number_list);
                        bundle1_list.putString("play_song_name", song_name_txt_list);
                        // Clearing the search focus hides the keyboard before the screen changes.
                        search_place_list.clearFocus();
                        // This counter rule is shared by every route. From 0, clicks raise it to
                        // 1, 2, 3 and 4 and drop the loaded ad reference, so showAdslist moves on
                        // at once, and ask for a new ad in its place. The fifth click makes it 5,
                        // resets it to 0 and keeps any loaded ad, so that ad is shown.
                        id_total_clickes_list++;
                        if (id_total_clickes_list > 4) {
                            id_total_clickes_list = 0;
                        } else {
                            if (mInterstitialAdlist != null) {
                                mInterstitialAdlist = null;
                                loadAdslist();
                            }
                        }
                        // Saving the count lets a newly created List read it back in onCreate, so
                        // the ad rhythm survives leaving this screen.
                        total_clickes_function_list();
                        // The route code must be set before showAdslist, because both
                        // showAdslist and the later onResume branch on it.
                        route_code_list=1;
                        showAdslist();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Takes the same counter step as a list tap, with route code 2 and no extras.
     */
    public void new_old_list() {
        id_total_clickes_list++;
        if (id_total_clickes_list > 4) {
            id_total_clickes_list = 0;
        } else {
            if (mInterstitialAdlist != null) {
                mInterstitialAdlist = null;
                loadAdslist();
            }
        }
        total_clickes_function_list();
        route_code_list=2;
        showAdslist();
    }


    /**
     * Adds the catalogue size and add_songs_check to the shared bundle, then takes the counter
     * step with route code 5.
     */
    public void list_to_favorites() {
        bundle1_list.putInt("contents_size_list", contents_size_list);
        bundle1_list.putInt("add_songs_check", add_songs_check);
        id_total_clickes_list++;
        if (id_total_clickes_list > 4) {
            id_total_clickes_list = 0;
        } else {
            if (mInterstitialAdlist != null) {
                mInterstitialAdlist = null;
                loadAdslist();
            }
        }
        total_clickes_function_list();
        route_code_list=5;
        showAdslist();
    }

    /**
     * The storage permission is checked only on API 18 and lower. Newer versions go straight on,
     * since app-specific external folders need no permission there.
     */
    public void all_downloaded_list (){
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (ismyPermissionGrantedlist()) {
                alldownloadsintent();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_permission), Toast.LENGTH_SHORT).show();
            }
        } else {
            alldownloadsintent();
        }

    }
    // intent all downloaded
    public void alldownloadsintent (){
        // Downloads are looked for in the app-specific "songs" folder returned by
        // getExternalFilesDir.
        applictionFile_list = new File(String.valueOf(getExternalFilesDir("songs")));
        applictionFile_list1 = new File(String.valueOf(getExternalFilesDir("lyrics")));
        // When both enqueue ids are stored, the code treats the folder as holding an unfinished
        // download and shows the stored title with that toast.
        SharedPreferences settings7 = getSharedPreferences("dm_enqueue_data", MODE_PRIVATE);
        String id_enqueue_1 = settings7.getString("id_enqueue_1", null);
        String id_enqueue_2 = settings7.getString("id_enqueue_2", null);
        id_enqueue_song_name_list = settings7.getString("id_enqueue_song_name", null);

        if (applictionFile_list.exists()) {
            // listFiles returns null if the path is not a readable directory; that case counts as
            // zero files and ends in the no-downloads toast.
            File list[] = applictionFile_list.listFiles();
            int count = 0;
            if (list != null) {
                count = list.length;
            }
            if (count > 0) {
                if (id_enqueue_1 != null && id_enqueue_2 != null) {
                    // With both ids stored and a single file, only the toast appears. No click is
                    // counted and the downloads screen does not open.
                    if(list.length == 1){
                        Toast.makeText(getApplicationContext(), id_enqueue_song_name_list + " : "+ getString(R.string.toast_download_unfineshed_continue) , Toast.LENGTH_SHORT).show();
                    } else {
                        id_total_clickes_list++;
                        if (id_total_clickes_list > 4) {
                            id_total_clickes_list = 0;
                        } else {
                            if (mInterstitialAdlist != null) {
                                mInterstitialAdlist = null;
                                loadAdslist();
                            }
                        }
                        total_clickes_function_list();
                        // Route 3 repeats the unfinished-download toast when the downloads screen
                        // opens.
                        route_code_list=3;
                        showAdslist();
                    }
                } else {
                    id_total_clickes_list++;
                    if (id_total_clickes_list > 4) {
                        id_total_clickes_list = 0;
                    } else {
                        if (mInterstitialAdlist != null) {
                            mInterstitialAdlist = null;
                            loadAdslist();
                        }
                    }
                    total_clickes_function_list();
                    // Route 33 has no stored enqueue pair, so the downloads screen opens without
                    // the toast.
                    route_code_list=33;
                    showAdslist();
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_no_downloads), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_no_downloads), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onPause() {
        // The banner is paused before super.onPause so it stops refreshing while the screen is
        // hidden.
        if (mAdViewlist != null) {
            mAdViewlist.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs on every return, including when an interstitial closes, and the saved route code
        // decides whether to move on. Every route that moves to another screen destroys the banner
        // first. The code is then cleared, so a later return does not repeat the move.
        super.onResume();
        if (mAdViewlist != null) {
            mAdViewlist.resume();
        }
        if(route_code_list == 1){
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Intent x1a = new Intent(this, Player.class);
            x1a.putExtras(bundle1_list); //Put your id to your next Intent
            startActivity(x1a);
        } else if(route_code_list == 2){
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Intent x1b = new Intent(this, new_old.class);
            startActivity(x1b);
        }else if(route_code_list == 3){
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Toast.makeText(getApplicationContext(), id_enqueue_song_name_list + " : "+ getString(R.string.toast_download_unfineshed_continue) , Toast.LENGTH_SHORT).show();
            Intent x1v = new Intent(this, already_downloaded.class);
            startActivity(x1v);
        }else if(route_code_list == 33){
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Intent x1v = new Intent(this, already_downloaded.class);
            startActivity(x1v);
        }else if(route_code_list == 4){
            // Route 4 only reloads the interstitial when the earlier one has been used or dropped.
            if(mInterstitialAdlist == null){
                loadAdslist();
            }
        }
        else if(route_code_list == 5){
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            Intent x1v = new Intent(this, favorite.class);
            x1v.putExtras(bundle1_list); //Put your id to your next Intent
            startActivity(x1v);
        }
        route_code_list=0;
    }
    public void showbanneradslist() {
        Log.i("TAG_benner_list", "banner requested");
        // A default request is built each time, and loadAd replaces whatever the banner was
        // showing.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewlist.loadAd(adRequest);
    }

    public void loadAdslist() {
        // Request a new interstitial ad.
        Log.i("TAG_int_list", "int requested");
        // Loading is asynchronous. mInterstitialAdlist stays null until onAdLoaded, so any
        // showAdslist call before then moves on without an ad.
        AdRequest adRequestinterstitial = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.int_id), adRequestinterstitial,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAdlist reference will be null until
                        // an ad is loaded.
                        mInterstitialAdlist = interstitialAd;
                        Log.i("TAG_int_list", "onAdLoaded");
                        // The callback is attached when the ad loads, so showing, failing and
                        // dismissing are all handled for this ad.
                        mInterstitialAdlist.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG_int_list", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                if (mInterstitialAdlist != null) {
                                    mInterstitialAdlist = null;
                                }
                                Log.d("TAG_int_list", "The ad failed to show.");
                                // If the ad fails to show, the counter is set to 4 and saved, so
                                // the next counted click reaches 5 and gets another ad turn.
                                // showAdslist then finds no ad and runs the pending route at
                                // once.
                                id_total_clickes_list = 4;
                                total_clickes_function_list();
                                showAdslist();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                if (mInterstitialAdlist != null) {
                                    // Dropping the reference once the ad is shown means it cannot
                                    // be shown twice. The pending route then runs in onResume when
                                    // the ad closes.
                                    mInterstitialAdlist = null;
                                }
                                Log.d("TAG_int_list", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        if (mInterstitialAdlist != null) {
                            // After a failed load the reference stays null, so every route moves
                            // on directly. A reload is asked for only through route 4.
                            mInterstitialAdlist = null;
                        }
                        Log.i("TAG_int_list", "The int ad failed to load " + loadAdError.getMessage());
                    }
                });
    }

    public void showAdslist() {
        // With an ad ready this only shows it and returns, and the move waits for onResume.
        // Without one it carries out the route code's action at once, the same actions onResume
        // performs, and clears the code.
        if (mInterstitialAdlist != null) {
            mInterstitialAdlist.show(this);
        } else {
            Log.d("TAG_int_list", "The interstitial ad wasn't ready yet.");
            if(route_code_list == 1){
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Intent x1a = new Intent(this, Player.class);
                x1a.putExtras(bundle1_list); //Put your id to your next Intent
                startActivity(x1a);
            } else if(route_code_list == 2){
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Intent x1b = new Intent(this, new_old.class);
                startActivity(x1b);
            }
            else if(route_code_list == 3){
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Toast.makeText(getApplicationContext(), id_enqueue_song_name_list + " : "+ getString(R.string.toast_download_unfineshed_continue) , Toast.LENGTH_SHORT).show();
                Intent x1v = new Intent(this, already_downloaded.class);
                startActivity(x1v);
            }
            else if(route_code_list == 33){
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Intent x1v = new Intent(this, already_downloaded.class);
                startActivity(x1v);
            }
            else if(route_code_list == 4){
                if(mInterstitialAdlist == null){
                    // The route code is cleared before reloading, so only another pause action
                    // asks for a new ad.
                    route_code_list=0;
                    loadAdslist();
                }
            }
            else if(route_code_list == 5){
                if (mAdViewlist != null) {
                    mAdViewlist.destroy();
                }
                Intent x1v = new Intent(this, favorite.class);
                x1v.putExtras(bundle1_list); //Put your id to your next Intent
                startActivity(x1v);
            }
            route_code_list=0;
        }
    }
    public void more_apps_list (){
        // Tries the store app's market URI first. If no app handles it, the web store page opens
        // instead: over http on API 20 and lower, and over https above that.
        try{
            //start app from google play
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=example_developer")));
        }
        catch (ActivityNotFoundException anfe){
            //start app from website
            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT_WATCH){
                //use for low API version
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=example_developer")));
            }else{
                //use for API 21 or above
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=example_developer")));}}
    }
    @Override
    public void onBackPressed() {
        // The count starts at 1, so the first back press raises it to 2 and shows the exit toast.
        // The second press destroys the banner, finishes every activity in the task and ends the
        // process. The count is never reset, so after one warning any later press exits.
        if (doubleBackToExitPressed == 2) {
            if (mAdViewlist != null) {
                mAdViewlist.destroy();
            }
            finishAffinity();
            System.exit(0);
        } else {
            doubleBackToExitPressed++;
            Toast.makeText(getApplicationContext(), getString(R.string.toast_exit), Toast.LENGTH_SHORT).show();
        }
    }


    // the code for play "mediaPlayer.pause();" "mediaPlayer.start();"
    public void play_pause_list() {
        // Acts on the static player held by Player. State 1 pauses and state 0 starts. Only
        // pausing counts toward an ad, with a lower limit of more than 3. Example: if navigation
        // clicks have left the counter at 3, one pause makes it 4, resets it to 0, saves it and
        // takes route 4.
        if (play_song_is_playing_list == 1) {
            Player.mediaPlayer.pause();
            play_song_is_playing_list = 0;
            // The new state is saved under "id_play_song_is_playing" in "play_pause_data", the key
            // onCreate reads.
            store_play_pause_list();
            id_total_clickes_list++;
            if (id_total_clickes_list > 3) {
                id_total_clickes_list = 0;
                total_clickes_function_list();
                route_code_list=4;
                // The ad reference is not dropped here, so a loaded interstitial is shown; with
                // none loaded, route 4 requests one.
                showAdslist();
            }
        } else if (play_song_is_playing_list == 0) {
            Player.mediaPlayer.start();
            play_song_is_playing_list = 1;
            store_play_pause_list();
        }
    }

    // store data about total_clickes function .
    public void total_clickes_function_list() {
        // The old value is removed and committed before the new one is written. commit writes
        // synchronously, so the count is stored before the next screen starts.
        SharedPreferences settings18 = getSharedPreferences("play_pause_data", MODE_PRIVATE);
        String tst18 = settings18.getString("id_total_clickes", null);
        if (tst18 != null) {
            SharedPreferences.Editor editor = settings18.edit();
            editor.remove("id_total_clickes");
            editor.commit();
        }
        SharedPreferences.Editor editor9 = settings18.edit();
        editor9.putString("id_total_clickes", String.valueOf(id_total_clickes_list));
        editor9.commit();
    }//end store function data

    // the code for make "store_play_pause_list()" as a function.
    public void store_play_pause_list() {
        // Removes the old state key first, then writes the current value and commits it.
        remove_play_pause_list();
        SharedPreferences settings29 = getSharedPreferences("play_pause_data", MODE_PRIVATE);
        SharedPreferences.Editor editor19 = settings29.edit();
        editor19.putString("id_play_song_is_playing", String.valueOf(play_song_is_playing_list));
        editor19.commit();
    }

    //end play pause function data


    // the code for make "remove_play_pause_list()" as a function.
    public void remove_play_pause_list() {

        SharedPreferences settings39 = getSharedPreferences("play_pause_data", MODE_PRIVATE);

        // Removes the key only if it exists; a missing key leaves the file untouched.
        String tst18 = settings39.getString("id_play_song_is_playing", null);
        if (tst18 != null) {
            SharedPreferences.Editor editor = settings39.edit();
            editor.remove("id_play_song_is_playing");
            editor.commit();
        }

    }//end play pause function data

    // the code for check the ismyPermissionGranted permissions.
    public boolean ismyPermissionGrantedlist() {
        // Returns true only when WRITE_EXTERNAL_STORAGE is granted. It is consulted only on API 18
        // and lower.
        return PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
        }
    /**
     * fullsongpath is the list shown at present and is swapped by the filter. filterfullsongpath
     * is the fixed master list that every search starts from. myfiltered1 carries a search result
     * from performFiltering to publishResults.
     */
    public class MyCustomAdapter extends BaseAdapter implements Filterable{
        ArrayList<Songinfofavorite>fullsongpath;
        final ArrayList<Songinfofavorite>filterfullsongpath;
        ArrayList<Songinfofavorite>myfiltered1;
        CustomFilter filter;

        MyCustomAdapter(ArrayList<Songinfofavorite>fullsongpath){
            // Both fields start as the same list object. The filter later points fullsongpath at a
            // new list and leaves the master unchanged.
            this.fullsongpath = fullsongpath;
            this.filterfullsongpath = fullsongpath;
        }

        @Override
        public int getCount() {
            return fullsongpath.size();
        }

        @Override
        public Object getItem(int i) {
            return fullsongpath.get(i).song_name;
        }

        @Override
        public long getItemId(int i) {
            // Returns song_id rather than the position; the activity's tap handler uses it to find
            // the song in the unfiltered list.
            return  fullsongpath.get(i).song_id;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            //1 line to create the view;
            view= getLayoutInflater().inflate(R.layout.items,viewGroup,false);
            //2 line to create the name
            TextView txt = view.findViewById(R.id.textView);
            txt .setText(fullsongpath.get(i).song_name);
            //end

            final Button favoraite_button = view.findViewById(R.id.favoraite_button);
            // Favorites are stored in "favorite_list_db_new" as two keys built from song_id_fav.
            // For song_id_fav 12 these are "favorite_song_name12" and "favorite_song_id12". The
            // flag is set only when the name exists and the stored id parses to this song's
            // song_id_fav, so the stored id must be numeric.
            isButtonClickedfavorite[i] = false;
            settings_favorite = getSharedPreferences("favorite_list_db_new", MODE_PRIVATE);
            String song_favorite = settings_favorite.getString("favorite_song_name" + fullsongpath.get(i).song_id_fav, null);
            String favorite_song_id = settings_favorite.getString("favorite_song_id" + fullsongpath.get(i).song_id_fav, null);
            if (song_favorite != null) {
                if (Integer.parseInt(favorite_song_id) == fullsongpath.get(i).song_id_fav) {
                    isButtonClickedfavorite[i] = true;
                    favoraite_button.setBackgroundResource(R.drawable.favorite_icon2);
                }
            }
                // The listener captures position i and reads the adapter's current list when
                // clicked, so it acts on whichever entry sits at that position.
                favoraite_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        if (v.getId() == R.id.favoraite_button) {


                                isButtonClickedfavorite[i] = !isButtonClickedfavorite[i];

                                v.setBackgroundResource(isButtonClickedfavorite[i] ? R.drawable.favorite_icon2
                                        : R.drawable.favorite_icon1);

                                // Switching on writes both keys and commits them. Switching off
                                // removes both keys, but only when the name key exists. A toast
                                // reports either outcome.
                                if (isButtonClickedfavorite[i]) {
                                   settings_favorite = getSharedPreferences("favorite_list_db_new", MODE_PRIVATE);
                                    SharedPreferences.Editor editor7 = settings_favorite.edit();
                                    editor7.putString("favorite_song_name" + fullsongpath.get(i).song_id_fav, fullsongpath.get(i).song_name);
                                    editor7.putString("favorite_song_id" + fullsongpath.get(i).song_id_fav, String.valueOf(fullsongpath.get(i).song_id_fav));
                                    editor7.commit();
                                    Toast.makeText(getApplicationContext(), getString(R.string.favorite_added_true), Toast.LENGTH_SHORT).show();
                                } else {
                                    String current_track_num_remove2 = settings_favorite.getString("favorite_song_name" + fullsongpath.get(i).song_id_fav, null);
                                    if (current_track_num_remove2 != null) {
                                        settings_favorite = getSharedPreferences("favorite_list_db_new", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = settings_favorite.edit();
                                        editor.remove("favorite_song_name" + fullsongpath.get(i).song_id_fav);
                                        editor.remove("favorite_song_id" + fullsongpath.get(i).song_id_fav);
                                        editor.commit();
                                    }//end settings_favorite
                                    Toast.makeText(getApplicationContext(), getString(R.string.favorite_added_false), Toast.LENGTH_SHORT).show();
                                }
                        }


                    }

                });

            return view;
        }

        @Override
        public Filter getFilter() {
            // The filter is created on first use and reused, so every keystroke shares one
            // instance.
            if (filter ==null){
                filter = new CustomFilter();
            }
            return filter;
        }
        class CustomFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                myfiltered1 = new ArrayList <>();
                if(constraint !=null && constraint.length() >0) {
                    //convert to upper
                    constraint = constraint.toString().toUpperCase();
                    ArrayList <Songinfofavorite>filters = new ArrayList <>();
                    //get specific items
                    for (int i = 0; i < filterfullsongpath.size(); i++) {
                        if (filterfullsongpath.get(i).song_name.toUpperCase().contains(constraint))
                        {
                            // Matches are copied into new objects with the same name, song_id and
                            // song_id_fav, so item ids stay the catalogue ids.
                            filters.add(new Songinfofavorite(filterfullsongpath.get(i).song_name,filterfullsongpath.get(i).song_id, filterfullsongpath.get(i).song_id_fav
                            ));
                        }
                    }
                    myfiltered1=filters;
                    results.count = filters.size();
                }else{
                    myfiltered1=filterfullsongpath;
                    results.count = filterfullsongpath.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Swapping the shown list and notifying makes getCount and getView use the
                // filtered entries on the next layout pass.
                fullsongpath = myfiltered1;
                notifyDataSetChanged();
            }
        }
    }
}
