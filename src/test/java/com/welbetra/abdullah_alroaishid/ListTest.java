/*
 * Drives the app through Robolectric from List, the launcher screen: each test launches a List,
 * taps its buttons, rows or search, and follows the Intent that the tap started into Player,
 * favorite, new_old or already_downloaded. The screens share state only through the preference
 * files "play_pause_data", "favorite_list_db_new" and "dm_enqueue_data", the files in the app's
 * "songs" folder and the static Player.mediaPlayer, so tests seed or read those to set up and
 * check behaviour. Ad and banner loads are posted to the main looper, so a test idles it, or
 * pauses and resumes the controller, before checking what an ad changed.
 */
package com.welbetra.abdullah_alroaishid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.security.Permission;

/** What the app does, done through List as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
    /**
     * The application Robolectric builds for each test; preferences and files made through it are
     * the ones List and the other screens read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * JUnit runs this after every test, passed or failed; without it a player left by play() would
     * make the next test's List show its play/pause button.
     */
    @After
    public void forgetPlayer() {
        // The static player outlives a test; the next one starts with none.
        Player.mediaPlayer = null;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners are
     * ready when it returns.
     */
    private static List launch(Intent intent) {
        return Robolectric.buildActivity(List.class, intent).setup().get();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each call removes the intent it returns, so successive calls see successive starts; null
     * means nothing was started since the last call.
     */
    private Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Gives null when no toast has been shown since the last ShadowToast.reset(), which the
     * downloads test relies on.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Asks List's adapter for a fresh row, with no view to reuse, so any position, even one off
     * screen such as 61, yields its favorite button.
     */
    private static Button favoriteButton(List list, int position) {
        View row = list.ls.getAdapter().getView(position, null, list.ls);
        return row.findViewById(R.id.favoraite_button);
    }

    /**
     * The drawable resource id the background was created from, which tells favorite_icon1 from
     * favorite_icon2.
     */
    private static int art(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Lets the search's filter thread and then the main thread finish their work. */
    private static void finishFiltering() {
        // A Filter works out its results on a background looper and publishes them on the main
        // one, so the other loopers are idled first and the main looper last.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * createNewFile returns false for a file that already exists, so each name can be made once
     * per test; the file is empty, which is why tests register media info for its path.
     */
    private File songFile(String name) throws Exception {
        File file = new File(app.getExternalFilesDir("songs"), name);
        assertTrue(file.createNewFile());
        return file;
    }

    /** Taps a title on a new List and opens the Player that the tap asks for. */
    private Player play(int position) {
        // On the full, unfiltered list the song number is the position plus one, so play(8) opens
        // song 9 and play(0) plays "1.mp3".
        List list = launch(null);
        shadowOf(list.ls).performItemClick(position);
        return Robolectric.buildActivity(Player.class, nextStarted(list)).setup().get();
    }

    @Test
    public void startOpensListWithItsButtonsSearchBannerAndTitles() throws Exception {
        // Resolving the launcher intent as a home screen does proves that List is the launcher
        // activity in the manifest.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        assertEquals(List.class.getName(), info.name);
        List list = launch(launcher);
        assertEquals("Favourites", list.list_to_favorite.getText().toString());
        assertEquals("Downloads", list.all_downloaded_list.getText().toString());
        assertEquals("New songs", list.new_old_list.getText().toString());
        assertEquals("More apps", list.more_apps_list.getText().toString());
        // Nothing has played yet, so play/pause stays hidden.
        assertEquals(View.GONE, list.media_player_play_pause_list.getVisibility());
        assertEquals(View.VISIBLE, list.search_place_list.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.adViewlist).getVisibility());
        // 62 titles, so the last one sits at position 61.
        assertEquals(62, list.ls.getAdapter().getCount());
        assertEquals("يقولون", list.ls.getAdapter().getItem(61));
    }

    @Test
    public void searchKeepsMatchingTitlesTapOpensThatSongAndClearingRestoresAll() {
        List list = launch(null);
        ListAdapter adapter = list.ls.getAdapter();
        // Passing false for submit filters as typing does, without a submit.
        list.search_place_list.setQuery("كثر", false);
        finishFiltering();
        // Three titles contain the query; the match at filtered index 1 still sends its catalogue
        // number 34, not its position.
        assertEquals(3, adapter.getCount());
        assertEquals("على كثر العيون", adapter.getItem(1));
        shadowOf(list.ls).performItemClick(1);
        Intent intent = nextStarted(list);
        assertEquals(Player.class.getName(), screen(intent));
        assertEquals(34, intent.getIntExtra("play_song_number", 0));
        assertEquals("على كثر العيون", intent.getStringExtra("play_song_name"));
        list.search_place_list.setQuery("", false);
        finishFiltering();
        assertEquals(62, adapter.getCount());
    }

    @Test
    public void favoriteButtonStoresThenRemovesBothKeysWithArtAndToasts() {
        // Position 4 is song 5, so both keys end in 5: the name key holds the title, and the id
        // key holds the number as a string.
        Button button = favoriteButton(launch(null), 4);
        assertEquals(R.drawable.favorite_icon1, art(button));
        button.performClick();
        SharedPreferences favorites = prefs("favorite_list_db_new");
        assertEquals(" أنتهينا", favorites.getString("favorite_song_name5", null));
        assertEquals("5", favorites.getString("favorite_song_id5", null));
        assertEquals(R.drawable.favorite_icon2, art(button));
        assertEquals(app.getString(R.string.favorite_added_true), toast());

        // A new List shows the stored favorite, and its second tap removes it.
        button = favoriteButton(launch(null), 4);
        assertEquals(R.drawable.favorite_icon2, art(button));
        button.performClick();
        assertFalse(favorites.contains("favorite_song_name5"));
        assertFalse(favorites.contains("favorite_song_id5"));
        assertEquals(R.drawable.favorite_icon1, art(button));
        assertEquals(app.getString(R.string.favorite_added_false), toast());
    }

    @Test
    public void tappedTitleOpensPlayerThatPlaysItsFileOrSaysItIsMissing() throws Exception {
        // With no file, Player toasts, releases its unprepared player and returns before storing
        // anything, so neither the static player nor the play state exists.
        play(8);
        assertEquals(app.getString(R.string.toast_song_missing), toast());
        assertNull(Player.mediaPlayer);
        assertFalse(prefs("play_pause_data").contains("id_play_song_is_playing"));

        File song = songFile("9.mp3");
        // The file is empty, so the shadow is told to treat its path as 60000 ms of media that
        // prepares with 0 ms delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Player player = play(8);
        assertEquals(9, player.getIntent().getIntExtra("play_song_number", 0));
        assertEquals("أحس في قلبي", player.getIntent().getStringExtra("play_song_name"));
        assertTrue(Player.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(Player.mediaPlayer).getDataSource());
        assertEquals("1", prefs("play_pause_data").getString("id_play_song_is_playing", null));

        // Back from Player starts a new List with this Intent; a player now exists and the stored
        // state is "1", so play/pause shows.
        player.onBackPressed();
        List list = launch(nextStarted(player));
        assertEquals(View.VISIBLE, list.media_player_play_pause_list.getVisibility());
    }

    @Test
    public void playPauseDrivesThePlayerSavesItsStateAndCountsPausesTowardAnAd() throws Exception {
        // A stored state with no player, as after the app has exited, offers no button to tap.
        prefs("play_pause_data").edit().putString("id_play_song_is_playing", "1").commit();
        // List shows play/pause only when Player.mediaPlayer exists; the stored "1" alone is not
        // enough.
        assertEquals(View.GONE, launch(null).media_player_play_pause_list.getVisibility());
        File song = songFile("1.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        play(0);
        SharedPreferences state = prefs("play_pause_data");
        // Seeded after Player has run, so the List launched next reads a count of 2 in onCreate.
        state.edit().putString("id_total_clickes", "2").commit();
        List list = launch(null);
        MediaPlayer player = Player.mediaPlayer;

        // Each pause adds one to List's count; this first one makes it 3, kept only in memory, so
        // the stored value is still "2".
        list.media_player_play_pause_list.performClick();
        assertFalse(player.isPlaying());
        assertEquals("0", state.getString("id_play_song_is_playing", null));
        assertEquals("2", state.getString("id_total_clickes", null));
        list.media_player_play_pause_list.performClick();
        assertTrue(player.isPlaying());
        assertEquals("1", state.getString("id_play_song_is_playing", null));
        // The second pause lifts the count to 4, above 3: it starts again from 0, and is saved.
        list.media_player_play_pause_list.performClick();
        assertFalse(player.isPlaying());
        assertEquals("0", state.getString("id_total_clickes", null));
    }

    @Test
    public void favoritesScreenListsTheStoredFavorites() {
        List list = launch(null);
        // Rows 0 and 61 are songs 1 and 62; the favorites screen walks ids upward from 1, so they
        // come back in that order.
        favoriteButton(list, 0).performClick();
        favoriteButton(list, 61).performClick();
        list.list_to_favorite.performClick();
        Intent intent = nextStarted(list);
        assertEquals(favorite.class.getName(), screen(intent));
        favorite favorites = Robolectric.buildActivity(favorite.class, intent).setup().get();
        ListAdapter shown = ((ListView) favorites.findViewById(R.id.favorite_list)).getAdapter();
        assertEquals(2, shown.getCount());
        assertEquals(" 2021 تعبان", shown.getItem(0));
        assertEquals("يقولون", shown.getItem(1));
    }

    @Test
    public void newSongsButtonOpensNewOld() {
        List list = launch(null);
        list.new_old_list.performClick();
        Intent intent = nextStarted(list);
        assertEquals(new_old.class.getName(), screen(intent));
        // Nothing is asserted: this checks only that new_old comes up without throwing.
        Robolectric.buildActivity(new_old.class, intent).setup();
    }

    @Test
    public void downloadsButtonFollowsTheSongsFolderAndTheStoredEnqueueIds() throws Exception {
        String no_downloads = app.getString(R.string.toast_no_downloads);
        String unfinished = "آخر : " + app.getString(R.string.toast_download_unfineshed_continue);
        List list = launch(null);
        list.all_downloaded_list.performClick();
        assertEquals(no_downloads, toast());
        assertNull(nextStarted(list));

        // One finished file while two enqueue ids are stored counts as a download still under way:
        // List puts the stored song name in the toast and opens nothing.
        songFile("1.mp3");
        prefs("dm_enqueue_data").edit().putString("id_enqueue_1", "11").putString("id_enqueue_2", "12")
                .putString("id_enqueue_song_name", "آخر").commit();
        list.all_downloaded_list.performClick();
        assertEquals(unfinished, toast());
        assertNull(nextStarted(list));

        // A second file lets the screen open, though the ids still stored bring the same toast.
        songFile("2.mp3");
        // Cleared so the toast checked next can only come from this click.
        ShadowToast.reset();
        list.all_downloaded_list.performClick();
        assertEquals(unfinished, toast());
        assertEquals(already_downloaded.class.getName(), screen(nextStarted(list)));

        // With the ids gone no toast is shown; File.list fixes no order for the names, hence
        // containsAll below.
        prefs("dm_enqueue_data").edit().clear().commit();
        ShadowToast.reset();
        list = launch(null);
        list.all_downloaded_list.performClick();
        assertNull(toast());
        Intent intent = nextStarted(list);
        already_downloaded downloads = Robolectric.buildActivity(already_downloaded.class, intent).setup().get();
        ListAdapter shown = ((ListView) downloads.findViewById(R.id.downloaded_list)).getAdapter();
        assertEquals(2, shown.getCount());
        assertTrue(java.util.List.of(shown.getItem(0), shown.getItem(1)).containsAll(java.util.List.of("1.mp3", "2.mp3")));
    }

    @Test
    public void fifthClickShowsTheLoadedAdAndMovesOnResumeWhileEarlierClicksMoveAtOnce() {
        // The controller is kept so the test can pause and resume List, which is when the move
        // that waited for a shown ad takes place.
        org.robolectric.android.controller.ActivityController<List> controller =
                Robolectric.buildActivity(List.class).setup();
        List list = controller.get();
        for (int click = 1; click <= 4; click++) {
            list.new_old_list.performClick();
            assertEquals(new_old.class.getName(), screen(nextStarted(list)));
            assertEquals(String.valueOf(click), prefs("play_pause_data").getString("id_total_clickes", null));
            // The move is done, so a return to this List starts nothing again.
            controller.pause().resume();
            assertNull(nextStarted(list));
            // Runs any ad load List posted to the main looper, so a later click finds the ad
            // loaded.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The fifth click in the same List shows the ad that the fourth asked for.
        list.new_old_list.performClick();
        // The ad was shown instead of moving, so nothing has started yet.
        assertNull(nextStarted(list));
        // The resume that follows the ad performs the waiting move, exactly once, as the next
        // pause and resume show.
        controller.pause().resume();
        assertEquals(new_old.class.getName(), screen(nextStarted(list)));
        controller.pause().resume();
        assertNull(nextStarted(list));

        // A stored count of 4 makes the first click of a new List the fifth: it saves "0" and
        // waits for the resume after the ad, which setup() has already loaded.
        prefs("play_pause_data").edit().putString("id_total_clickes", "4").commit();
        controller = Robolectric.buildActivity(List.class).setup();
        list = controller.get();
        list.new_old_list.performClick();
        assertEquals("0", prefs("play_pause_data").getString("id_total_clickes", null));
        assertNull(nextStarted(list));
        controller.pause().resume();
        assertEquals(new_old.class.getName(), screen(nextStarted(list)));
    }

    @Test
    public void bannerIsRequestedAtStart() {
        launch(null);
        // The banner's onAdLoaded arrives through a post to the main looper, which has run by the
        // time launch returns; List logs it under this tag.
        assertTrue(ShadowLog.getLogsForTag("TAG_benner_list").stream().anyMatch(log -> log.msg.equals("banner onAdLoaded")));
    }

    @Test
    public void moreAppsOpensTheStoreOrElseTheWebPage() {
        List list = launch(null);
        list.more_apps_list.performClick();
        // Robolectric does not check for a handler by default, so the market intent is recorded as
        // started.
        assertEquals("market://developer?id=example_developer", nextStarted(list).getDataString());

        // With no store app the market intent is not handled; a browser takes the web page.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes the unhandled market intent throw ActivityNotFoundException;
        // this activity with an https VIEW filter lets the web fallback resolve.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        list.more_apps_list.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=example_developer", nextStarted(list).getDataString());
    }

    @Test
    public void firstBackWarnsAndSecondClosesTheApp() {
        List list = launch(null);
        // The first back only toasts and leaves the List open.
        list.onBackPressed();
        assertEquals(app.getString(R.string.toast_exit), toast());
        assertFalse(list.isFinishing());

        SecurityManager host = System.getSecurityManager();
        // System.exit would end the test JVM, so exits are turned into an exception carrying the
        // status, while checkPermission allows everything else, including restoring the host
        // manager below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            list.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(host);
        }
        // List has called finish before it exits.
        assertTrue(list.isFinishing());
    }

    @Test
    public void backOnEachScreenOpensANewListThatReadsTheSavedState() {
        // Each screen gets a default Intent; Player then finds no song 0 file, toasts and returns,
        // yet its back still works.
        for (Class<? extends android.app.Activity> screen : java.util.List.of(Player.class, favorite.class, new_old.class, already_downloaded.class)) {
            android.app.Activity shown = Robolectric.buildActivity(screen).setup().get();
            shown.onBackPressed();
            assertEquals(List.class.getName(), screen(nextStarted(shown)));
            assertTrue(shown.isFinishing());
        }
        List list = launch(null);
        list.new_old_list.performClick();
        new_old screen = Robolectric.buildActivity(new_old.class, nextStarted(list)).setup().get();
        screen.onBackPressed();
        // The click stored a count of 1, which the new List reads back into this field.
        assertEquals(1, launch(nextStarted(screen)).id_total_clickes_list);
    }
}
