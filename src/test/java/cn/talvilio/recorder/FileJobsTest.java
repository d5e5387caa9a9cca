/*
 * Runs the recordings list, rename, delete, the import screens and video-to-audio extraction on
 * real audio and video files written by ffmpeg into Robolectric's external storage, so an ffmpeg
 * executable must be on the PATH. Files reach the app in two ways: as records inserted straight
 * into RecodeFileUtil (inner for files under the app's recording root, outer for files elsewhere),
 * and as rows in the Media provider, which answers the MediaStore queries of the import screens.
 * setUp registers that provider and a decoder reporting 3000 ms for every source. startMain goes
 * through the splash screen so the server config is loaded before MainActivity. The helpers
 * advance simulated time by fixed amounts, and next() consumes started intents in order.
 */
package cn.talvilio.recorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.fragment.*;
import cn.talvilio.recorder.ui.audio_file2txt.AudioFile2TxtActivity;
import cn.talvilio.recorder.ui.center.PCActivity;
import cn.talvilio.recorder.ui.file_import.*;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.ui.splash.SplashADActivity;
import cn.talvilio.recorder.ui.tool.MoreFunctionActivity;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;

/** File list, rename, delete, the import screens, video to audio; on real files made by ffmpeg. */
public class FileJobsTest extends AppTestBase {
    private Application app;
    /**
     * Set by startMain; the tab, list and bottom-bar helpers read it.
     */
    private MainActivity main;
    /**
     * Robolectric's external storage directory, under which every generated test file is placed.
     */
    private File sd;

    /** The phone's MediaStore: the media files the test made, queried with the app's own selection. */
    public static class Media extends ContentProvider {
        /**
         * An in-memory SQLite database, one per provider instance. Apart from _id the columns are
         * untyped and carry MediaStore column names, so the app's own projection and selection run
         * on them unchanged.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        { db.execSQL("create table f(_id integer primary key, _data, title, _display_name, mime_type, duration, _size, album, artist, media_type, date_added)"); }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The media type comes from the URI path: video URIs see only media_type 3, audio URIs
            // only 2, and any other URI sees every row through the always-true "1".
            String t = u.getPath().contains("/video/") ? "media_type=3" : u.getPath().contains("/audio/") ? "media_type=2" : "1";
            // The app's selection is ANDed inside parentheses so its own OR terms stay grouped.
            // For an audio URI with selection "a or b" the query becomes "media_type=2 and (a or
            // b)".
            return db.query("f", p, s == null ? t : t + " and (" + s + ")", a, null, null, o);
        }
        @Override public String getType(Uri u) { return null; }
        /**
         * Rows are stored as given. Delete and update change nothing and report zero rows, so the
         * tests never see the app remove media rows.
         */
        @Override public Uri insert(Uri u, ContentValues v) { db.insert("f", null, v); return u; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
    /**
     * A new provider, and so an empty table, for every test instance; setUp registers it under the
     * "media" authority.
     */
    private final Media media = new Media();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the phone: a media decoder (the files are 3 s long), a MediaStore
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowContentResolver.registerProviderInternal("media", media);
        sd = Environment.getExternalStorageDirectory();
        sd.mkdirs();
    }

    private static void idle(long ms) {
        // Moves the simulated clock forward by ms and runs every task that falls due in that time,
        // so delayed posts such as splash timers and dialog animations fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static File ffmpeg(File out, String... in) throws Exception {
        out.getParentFile().mkdirs();
        // -nostdin keeps ffmpeg from waiting on input, -y overwrites an existing output, and the
        // log level keeps the output to errors; the output path goes last.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-y", "-loglevel", "error"));
        cmd.addAll(List.of(in));
        cmd.add(out.getPath());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Merges stderr into stdout and reads it to the end before waiting, so a full pipe cannot
        // block the process; a non-zero exit fails the test with that log as the message.
        String log = new String(p.getInputStream().readAllBytes());
        assertEquals(log, 0, p.waitFor());
        return out;
    }

    private static File tone(File out) throws Exception {
        // A three-second 440 Hz sine; ffmpeg picks the container and codec from the output file's
        // extension.
        return ffmpeg(out, "-f", "lavfi", "-i", "sine=frequency=440:duration=3");
    }

    private File tone(String path, int mediaStoreType) throws Exception {
        // For .mp4, a 64x48 test pattern at 5 fps is muxed with the tone, and -shortest ends the
        // file with the shorter stream; other names get the tone alone.
        File f = path.endsWith(".mp4") ? ffmpeg(new File(sd, path), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5:duration=3",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-shortest") : tone(new File(sd, path));
        // Type 0 writes the file to disk only, so only screens that scan folders can find it.
        if (mediaStoreType > 0) index(f, mediaStoreType);
        return f;
    }

    /** Indexes a file in the MediaStore (2 audio, 3 video). */
    private void index(File f, int type) {
        ContentValues v = new ContentValues();
        String n = f.getName();
        // The title is the name without its extension, so "song.mp3" becomes "song"; the name must
        // contain a dot.
        v.put("_data", f.getPath()); v.put("title", n.substring(0, n.lastIndexOf('.'))); v.put("_display_name", n);
        v.put("mime_type", type == 3 ? "video/mp4" : "audio/mpeg"); v.put("duration", 3000); v.put("_size", f.length());
        // date_added is in seconds, as in the MediaStore, so the file time in milliseconds is
        // divided by 1000.
        v.put("media_type", type); v.put("date_added", f.lastModified() / 1000);
        // Inserted through the provider object directly; the URI argument is ignored.
        media.insert(Uri.EMPTY, v);
    }

    /** The app's start: the splash screen reads the config from the server, then Main opens. */
    private void startMain() throws Exception {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        // Each poll advances the clock by 500 ms so the splash screen's timed steps can run until
        // it finishes.
        waitFor(() -> { idle(500); return splash.isFinishing(); });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // Drops the intents queued during startup, so next() in a test sees only what the test's
        // own taps start.
        shadowOf(app).clearNextStartedActivities();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(int i, Class<T> c) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(i).view.performClick();
        idle(100);
        // Returns the first fragment of the wanted class among those attached to MainActivity; a
        // class that was never shown fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return (T) f;
        throw new AssertionError("no tab " + c);
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.person_list_recyclerView);
    }

    /** Scrolls the row into view, as the user does, and returns it. */
    private static View row(RecyclerView rv, int pos) {
        // scrollToPosition only asks for a scroll. The fixed 1080x1920 measure and layout then
        // bind the row's view holder; without them the lookup returns null and the call fails.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String title(RecyclerView rv, int pos) {
        return ((TextView) row(rv, pos).findViewById(R.id.person_list_item_title)).getText().toString();
    }

    private static void click(View v, int id) {
        // performClick returns true only when a click listener is attached, so tapping a view with
        // no handler fails here rather than passing silently.
        assertTrue(v.findViewById(id).performClick());
        idle(100);
    }

    private static void click(Activity a, int id) {
        // Looks the id up in the activity's own window; views inside dialogs are reached through
        // dialog() instead.
        click(a.getWindow().getDecorView(), id);
    }

    private static View dialog() {
        // Dialog views live in the dialog's own window, so lookups start from that window's decor
        // view.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private Intent next() {
        // Consumes the oldest queued start, or returns null once the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        assertNotNull("nothing started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle(100);
        return a;
    }

    private static String toast() {
        // Unlike AccountJobsTest, no idle and no custom-view fallback: the latest toast's text is
        // read as it is, or null if there is none.
        return ShadowToast.getTextOfLatestToast();
    }

    private RecodeFile inner(String name, String shown) throws Exception {
        // Writes the file under the app's recording root. The record keeps the folder as its path
        // and the file name apart, which is why the assertions rebuild the file as new File(path,
        // name).
        File f = tone(new File(AudioRecoderTools.getInstance(app).filePathRoot("recode_voice"), name));
        return RecodeFileUtil.getInstance().insert(null, name, shown, f.getParent(), 3000, "00:00:03", f.length(), "1KB", "wav", false, "", true);
    }

    private static RecodeFile outer(File f) {
        // An outside file keeps its full file path as the record's path, its inner flag is false,
        // and its shown name is "ext" until renamed.
        return RecodeFileUtil.getInstance().insert(null, f.getName(), "ext", f.getPath(), 3000, "00:00:03", f.length(), "1KB", "mp3", false, "", false);
    }

    private static RecodeFile db(RecodeFile f) {
        // Null once the record has been deleted.
        return RecodeFileUtil.getInstance().findRecodeFileById(f.getId());
    }

    private static RecodeFile only() {
        List<RecodeFile> all = RecodeFileUtil.getInstance().queryAll();
        // Fails unless the database holds exactly one record.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private void grantStorage() {
        // Without this permission the file-list import screen is not opened, as importRules
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static void opensTranscriptionOf(Intent i, RecodeFile f) {
        assertEquals(AudioFile2TxtActivity.class.getName(), i.getComponent().getClassName());
        // The transcription screen is opened with jump type 0 and the imported record itself as a
        // serialized extra, matched here by id.
        assertEquals(0, i.getIntExtra("type_audio2txt_jump_type", -1));
        assertEquals(f.getId(), ((RecodeFile) i.getSerializableExtra("type_audio2txt")).getId());
    }

    // ---- list

    @Test
    public void filesTabListsRecordingsNewestFirstEightAPage() throws Exception {
        // r0 is inserted first and r9 last, so the newest record, rec9, heads every list.
        for (int i = 0; i < 10; i++) inner("r" + i + ".wav", "rec" + i);
        startMain();
        RecyclerView home = list(tab(0, OneFragment.class));
        // The home tab shows only the five newest recordings.
        assertEquals(5, home.getAdapter().getItemCount());
        assertEquals("rec9", title(home, 0));
        PersonFragment files = tab(1, PersonFragment.class);
        RecyclerView rv = list(files);
        // The Files tab loads eight a page, rec9 down to rec2, leaving rec1 and rec0 for page 2.
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("rec9", title(rv, 0));
        assertEquals("rec2", title(rv, 7));
        // a user without VIP sees the VIP mark on the transfer button
        ImageView transfer = row(rv, 0).findViewById(R.id.person_list_item_transfer);
        assertEquals(R.mipmap.recode_person_transfer_vip, shadowOf(transfer.getDrawable()).getCreatedFromResId());
        // pulling up at the end loads page 2
        row(rv, 7);
        View refresh = files.getView().findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // A synthetic upward drag: DOWN at y 1500, then MOVEs 200 px apart every 10 ms, and UP at
        // y 300.
        for (int i = 0; i <= 6; i++)
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, 1500 - i * 200, 0));
        idle(100);
        // Page 2 adds the last two records, so the oldest, rec0, ends up at position 9.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("rec0", title(rv, 9));
    }

    @Test
    public void emptyListShowsEmptyLayout() throws Exception {
        startMain();
        PersonFragment files = tab(1, PersonFragment.class);
        assertEquals(View.VISIBLE, files.getView().findViewById(R.id.person_empty_ll).getVisibility());
        assertEquals(View.GONE, list(files).getVisibility());
    }

    @Test
    public void recordingsSurviveAnAppRestart() throws Exception {
        inner("kept.wav", "kept.wav");
        ((App) app).onCreate(); // the process starts again: a new database session on the same file
        freshProcess();
        assertEquals("kept.wav", only().getDisplayName());
    }

    // ---- rename

    @Test
    public void renameRowRenamesRecordAndFile() throws Exception {
        RecodeFile f = inner("old.wav", "old.wav");
        startMain();
        RecyclerView rv = list(tab(1, PersonFragment.class));
        click(row(rv, 0), R.id.person_edit);
        EditText name = dialog().findViewById(R.id.dig_edit_filename);
        // The rename dialog opens filled with the shown name.
        assertEquals("old.wav", name.getText().toString());
        name.setText("new.wav");
        click(dialog(), R.id.dig_saveBtn);
        // Renaming an app recording changes the shown name, the stored file name and the file on
        // disk, which keeps its folder.
        assertEquals("new.wav", db(f).getDisplayName());
        assertEquals("new.wav", db(f).getName());
        assertFalse(new File(f.getPath(), "old.wav").exists());
        assertTrue(new File(f.getPath(), "new.wav").exists());
        assertEquals("修改成功", toast());
        assertEquals("new.wav", title(rv, 0));
    }

    @Test
    public void renameRules_emptyNameRefused_outsideFileKeepsItsName() throws Exception {
        // Not indexed, so the file exists only on disk and in the record added by outer.
        File song = tone("Music/song.mp3", 0);
        RecodeFile ext = outer(song);
        startMain();
        click(row(list(tab(1, PersonFragment.class)), 0), R.id.person_edit);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText name = d.findViewById(R.id.dig_edit_filename);
        name.setText("");
        click(dialog(), R.id.dig_saveBtn);
        assertEquals("文件名称不允许为空", toast());
        // An empty name is refused with a toast, the dialog stays open and the record keeps its
        // shown name.
        assertTrue(d.isShowing());
        assertEquals("ext", db(ext).getDisplayName());
        // a file from outside the app: only its shown name changes
        name.setText("talk");
        click(dialog(), R.id.dig_saveBtn);
        assertEquals("talk", db(ext).getDisplayName());
        // For an outside file only the shown name changes; the stored name and the file on disk
        // stay.
        assertEquals("song.mp3", db(ext).getName());
        assertTrue(song.exists());
    }

    // ---- delete

    @Test
    public void deleteOneRowThenBatch() throws Exception {
        RecodeFile a = inner("a.wav", "a"), b = inner("b.wav", "b"), c = inner("c.wav", "c");
        startMain();
        PersonFragment files = tab(1, PersonFragment.class);
        RecyclerView rv = list(files);
        // Row 0 holds c, the newest of the three.
        click(row(rv, 0), R.id.person_delete);
        click(dialog(), R.id.yes);
        assertNull(db(c));
        assertFalse(new File(c.getPath(), "c.wav").exists());
        assertEquals("删除成功", toast());
        assertEquals(2, rv.getAdapter().getItemCount());
        // batch: select mode, tick both rows, the bottom bar's delete, confirm
        click(files.getView(), R.id.top_right_btn);
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_fragment_person_bottom_ll).getVisibility());
        // In select mode a tap on the row body ticks that row.
        click(row(rv, 0), R.id.normal_item_ll);
        click(row(rv, 1), R.id.normal_item_ll);
        click(main, R.id.delete);
        click(dialog(), R.id.yes);
        assertNull(db(a));
        assertNull(db(b));
        assertFalse(new File(a.getPath(), "a.wav").exists());
        // Both ticked records and their files are removed, leaving the table empty.
        assertEquals(0, RecodeFileUtil.getInstance().getCount());
    }

    @Test
    public void deleteRules_cancelKeeps_emptySelectionRefused_outsideFileStays() throws Exception {
        File song = tone("Music/song.mp3", 0);
        RecodeFile ext = outer(song);
        startMain();
        PersonFragment files = tab(1, PersonFragment.class);
        RecyclerView rv = list(files);
        click(row(rv, 0), R.id.person_delete);
        // Cancelling the dialog keeps the record.
        click(dialog(), R.id.no);
        assertNotNull(db(ext));
        click(files.getView(), R.id.top_right_btn);
        click(main, R.id.delete);
        // Batch delete with nothing ticked is refused with a toast, before any dialog.
        assertEquals("至少需要选中一个文件", toast());
        assertNotNull(db(ext));
        // Tapped again before the single-row delete is used.
        click(files.getView(), R.id.top_right_btn);
        click(row(rv, 0), R.id.person_delete);
        click(dialog(), R.id.yes);
        assertNull(db(ext));
        // Deleting an outside file's record leaves the file on disk.
        assertTrue(song.exists());
    }

    // ---- import from the file list

    @Test
    public void importFromFileListOpensTranscription() throws Exception {
        // Not indexed, so only the import screen's own folder scan can find it.
        File song = tone("Music/song.mp3", 0);
        grantStorage();
        startMain();
        click(tab(1, PersonFragment.class).getView(), R.id.btn_add_auto);
        ImportFileListActivity imp = open(ImportFileListActivity.class, next());
        // The scan runs in the background; the wait ends once it has filled the screen's file
        // data.
        waitFor(() -> !imp.getMFileData().isEmpty());
        idle(100);
        Fragment all = null;
        for (Fragment f : imp.getSupportFragmentManager().getFragments())
            if (f instanceof FileChildFragment && f.requireArguments().getInt("index") == 0) all = f;
        RecyclerView rv = all.getView().findViewById(R.id.rlv_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        click(row(rv, 0), R.id.btn_confirm);
        RecodeFile f = only();
        assertEquals(song.getPath(), f.getPath());
        // The imported record keeps the full file path, a shown name without the extension, and is
        // not marked as an app recording.
        assertEquals("song", f.getDisplayName());
        assertFalse(f.getIsInner());
        opensTranscriptionOf(next(), f);
    }

    @Test
    public void importRules_needsStorage_sharedFilesLeftOut_searchFilters() throws Exception {
        tone("Music/song.mp3", 0);
        tone("Music/talk.mp3", 0);
        // A file inside the app's own shared-files folder.
        tone("Download/cn.talvilio.recorder/share_uri/temp/1/shared.mp3", 0);
        startMain();
        click(tab(1, PersonFragment.class).getView(), R.id.btn_add_auto);
        // Without the storage permission, none of the intents started by the tap opens the import
        // list; the loop empties the whole queue.
        for (Intent i; (i = next()) != null; ) assertNotEquals(new ComponentName(app, ImportFileListActivity.class), i.getComponent());
        grantStorage();
        ImportFileListActivity imp = Robolectric.buildActivity(ImportFileListActivity.class).setup().get();
        waitFor(() -> !imp.getMFileData().isEmpty());
        // Only the two music files are listed; the file under the app's shared folder is left out
        // of the scan.
        assertEquals(2, imp.getMFileData().size());
        ((EditText) imp.findViewById(R.id.et_input)).setText("TALK");
        RecyclerView search = imp.findViewById(R.id.rlv_search_list);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(1, search.getAdapter().getItemCount());
        click(row(search, 0), R.id.btn_confirm);
        assertEquals("talk", only().getDisplayName());
    }

    // ---- import from phone / QQ / WeChat / DingTalk

    @Test
    public void importFromQqFolderThenTranscribe() throws Exception {
        // The QQ file is not indexed, while mine.mp3 is indexed as audio, so each can only appear
        // under its own source.
        File qq = tone("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/voice.mp3", 0);
        tone("Music/mine.mp3", 2);
        grantStorage();
        startMain();
        click(tab(0, OneFragment.class).getView(), R.id.fragment_one_top_ic_more);
        click(open(MoreFunctionActivity.class, next()), R.id.function_7);
        ImportByAudioActivity imp = open(ImportByAudioActivity.class, next());
        RecyclerView rv = imp.findViewById(R.id.recycler_view);
        // The default source lists MediaStore audio, so only mine.mp3 appears.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("mine.mp3", title(rv, 0));
        click(imp, R.id.tv_qq_type);
        // Switching to the QQ source starts a folder scan; each poll advances the clock by 300 ms
        // until the first row shows the QQ file.
        waitFor(() -> { idle(300); return "voice.mp3".equals(title(rv, 0)); });
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(row(rv, 0).performClick());
        idle(100);
        RecodeFile f = only();
        assertEquals(qq.getPath(), f.getPath());
        assertEquals("voice.mp3", f.getDisplayName());
        assertFalse(f.getIsInner());
        // The import posts a sticky event with code 10100 and no data, which stays on the bus for
        // screens created later.
        Eve<?> e = EventBus.getDefault().getStickyEvent(Eve.class);
        assertEquals(10100, e.getCode());
        assertNull(e.getData());
        // "to transfer": the Files tab opens the file's transcription
        click(dialog(), R.id.left);
        assertTrue(imp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(imp).getResultCode());
        idle(1000);
        opensTranscriptionOf(next(), f);
    }

    @Test
    public void sourceFilters_allFilesChecks_cutImportBehindVip() throws Exception {
        // All three are indexed as audio, in folders that belong to different sources.
        for (String p : new String[]{"Music/mine.mp3", "Download/WeiXin/wx.mp3", "DingTalk/ding.mp3"}) tone(p, 2);
        File txt = new File(sd, "notes.txt");
        Files.writeString(txt.toPath(), "not audio");
        grantStorage();
        startMain();
        ImportByAudioActivity imp = Robolectric.buildActivity(ImportByAudioActivity.class).setup().get();
        RecyclerView rv = imp.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The default list leaves out the WeChat and DingTalk folders, even though those files are
        // MediaStore audio too.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("mine.mp3", title(rv, 0));
        // The id and the expected title are carried as strings in one array; each source tab must
        // show only its own file.
        for (String[] s : new String[][]{{"" + R.id.tv_dingtalk_type, "ding.mp3"}, {"" + R.id.tv_wechat_type, "wx.mp3"}}) {
            click(imp, Integer.parseInt(s[0]));
            waitFor(() -> { idle(300); return s[1].equals(title(rv, 0)); });
            assertEquals(1, rv.getAdapter().getItemCount());
        }
        // "全部文件": the system picker; a file that is no audio is refused
        click(imp, R.id.top_right_btn);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A picked file that is not audio is refused by its format, with a toast.
        shadowOf(imp).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(txt)));
        assertEquals("请导入声音文件，此格式不合法", toast());
        // a pick the app can't turn into a path: the failure dialog leads to the PC page
        Uri gone = Uri.parse("content://com.other.files");
        // Opening this URI throws FileNotFoundException, so the app cannot read the pick, and its
        // failure dialog offers the PC page.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(gone, () -> sneaky(new FileNotFoundException(gone + "")));
        shadowOf(imp).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(gone));
        click(dialog(), R.id.left);
        assertEquals(PCActivity.class.getName(), next().getComponent().getClassName());
        // Neither failed pick created a record.
        assertEquals(0, RecodeFileUtil.getInstance().getCount());
        // importing for cutting: a user without VIP is offered the unlock (ad or VIP), not the cut page
        Intent cut = new Intent(app, ImportByAudioActivity.class).putExtra("import_type", 1);
        ImportByAudioActivity cutImp = Robolectric.buildActivity(ImportByAudioActivity.class, cut).setup().get();
        RecyclerView cutList = cutImp.findViewById(R.id.recycler_view);
        waitFor(() -> cutList.getAdapter().getItemCount() > 0);
        assertTrue(row(cutList, 0).performClick());
        Intent unlock = next();
        assertEquals(VipUnlockByAdDigAct.class.getName(), unlock.getComponent().getClassName());
        assertEquals(13, unlock.getIntExtra("tools_type", 0));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> InputStream sneaky(Throwable t) throws E {
        // The cast is unchecked, which lets the stream supplier lambda throw a checked exception
        // it could not declare; the method never returns.
        throw (E) t;
    }

    // ---- guides

    @Test
    public void pcPageShowsAndCopiesAddress_otherAppGuideOpens() throws Exception {
        startMain();
        View home = tab(0, OneFragment.class).getView();
        click(home, R.id.home_file2pc);
        PCActivity pc = open(PCActivity.class, next());
        String url = "http://www.voice-notes.example/"; // the server's pcUrl
        assertEquals(url, ((TextView) pc.findViewById(R.id.tv_pc_url)).getText().toString());
        click(pc, R.id.btn_pc_copy);
        // The copy button puts the shown address on the system clipboard as the primary clip's
        // first item.
        assertEquals(url, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        click(home, R.id.fragment_one_top_ic_more);
        // function_9 in the more-functions menu opens the guide for importing from other apps.
        click(open(MoreFunctionActivity.class, next()), R.id.function_9);
        ImportByOtherGuideActivity guide = open(ImportByOtherGuideActivity.class, next());
        assertEquals("从其他app导入音频文件", ((TextView) guide.findViewById(R.id.page_name_tv)).getText().toString());
    }

    // ---- video to audio / to text

    private ImportByVideoListActivity pickVideo(int control) throws Exception {
        // The given home control opens the video list, which shows the MediaStore videos; each
        // caller indexes exactly one.
        click(tab(0, OneFragment.class).getView(), control);
        ImportByVideoListActivity imp = open(ImportByVideoListActivity.class, next());
        RecyclerView rv = imp.findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Tapping the row starts the extraction for that video.
        assertTrue(row(rv, 0).performClick());
        return imp;
    }

    @Test
    public void videoToMp3() throws Exception {
        // Indexed as video (type 3) so the video list finds it.
        tone("Movies/clip.mp4", 3);
        grantStorage();
        startMain();
        pickVideo(R.id.fragment_one_top_ic_03);
        // The extraction runs in the background; the wait ends once its record has been saved.
        waitFor(() -> RecodeFileUtil.getInstance().getCount() == 1);
        RecodeFile f = only();
        // The output lands in the app's video2audio folder as an app recording named from the
        // video ("clip_" and a suffix), with the format stored as ".mp3" including the dot.
        assertEquals(AudioRecoderTools.getInstance(app).filePathRoot("video2audio"), f.getPath());
        assertTrue(f.getName().startsWith("clip_") && f.getName().endsWith(".mp3"));
        assertEquals(".mp3", f.getFormat());
        assertTrue(f.getIsInner());
        byte[] mp3 = Files.readAllBytes(new File(f.getPath(), f.getName()).toPath());
        // A real MP3 was written: over 1000 bytes, starting with an ID3 tag header.
        assertTrue(mp3.length > 1000 && new String(mp3, 0, 3).equals("ID3"));
        assertEquals(10100, EventBus.getDefault().getStickyEvent(Eve.class).getCode());
        // The same sticky code 10100 as an audio import is posted, and a result dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoToTextOpensTranscription() throws Exception {
        tone("Movies/clip.mp4", 3);
        grantStorage();
        startMain();
        // The to-text control extracts the audio as well, then finishes the screen and opens the
        // transcription of the new record.
        ImportByVideoListActivity imp = pickVideo(R.id.fragment_one_top_ic_05);
        waitFor(imp::isFinishing);
        RecodeFile f = only();
        idle(1000);
        opensTranscriptionOf(next(), f);
        assertEquals("转音频成功，请手动点击[转写文字]", toast());
    }

    @Test
    public void brokenVideoReportsFailure() throws Exception {
        // A text file indexed as a video, so the extraction gets a file it cannot decode.
        File bad = new File(sd, "bad.mp4");
        Files.writeString(bad.toPath(), "not a video");
        index(bad, 3);
        grantStorage();
        startMain();
        pickVideo(R.id.fragment_one_top_ic_03);
        waitFor(() -> "很遗憾!\n这个视频文件异常，无法提取音频".equals(toast()));
        // The failure leaves no record and no output file starting with "bad_" in the video2audio
        // folder.
        assertEquals(0, RecodeFileUtil.getInstance().getCount());
        assertFalse(List.of(new File(AudioRecoderTools.getInstance(app).filePathRoot("video2audio")).list()).stream().anyMatch(n -> n.startsWith("bad_")));
    }
}
