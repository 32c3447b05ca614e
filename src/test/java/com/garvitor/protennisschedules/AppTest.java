/*
 * Robolectric tests that drive the app's screens in a simulated Android runtime. Each test builds
 * an activity through its lifecycle with start, acts on its views or menu, and checks the intents
 * it started. next and chosen read those intents from the activity's shadow, oldest first.
 * resolves and next also check, through the package manager, that an implicit intent reaches the
 * expected activity. The tests cover the home grid, the tour schedule list, tournament details
 * with their calendar and share actions, saved string arrays, the player list, the web page, and
 * the options menu of both screen bases.
 */
package com.garvitor.protennisschedules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String PKG = "com.garvitor.protennisschedules";

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so views and the action bar
        // exist before a test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent resolves(Intent intent, Class<?> target) {
        // If no activity answers the intent, resolveActivity returns null and the next line throws
        // NullPointerException, which also fails the test.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(target.getName(), info.activityInfo.name);
        return intent;
    }

    /** The next intent the activity started, after checking that it resolves to the target screen. */
    private static Intent next(Activity activity, Class<?> target) {
        return resolves(shadowOf(activity).getNextStartedActivity(), target);
    }

    private static void click(AdapterView<?> view, int position) {
        // No row view is passed, and the position doubles as the item id.
        view.performItemClick(null, position, position);
    }

    @Test
    public void launcherOpensGridMainWhoseCellsStartTheirScreens() {
        // Resolving a launcher intent limited to this package checks that the manifest's launcher
        // entry is GridMain.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
        GridMain grid = start(GridMain.class, resolves(launch, GridMain.class));
        AdapterView<?> cells = (AdapterView<?>) grid.findViewById(R.id.gridview);
        assertEquals(3, cells.getCount());
        // Each click starts one activity, and next takes it off the queue, so each later check
        // reads the intent of the click just before it.
        click(cells, 0);
        assertEquals("ATP", next(grid, Schedule.class).getStringExtra("thetour"));
        click(cells, 1);
        assertEquals("WTA", next(grid, Schedule.class).getStringExtra("thetour"));
        click(cells, 2);
        next(grid, Players.class);
    }

    @Test
    public void scheduleListsOneTourUnderDateHeaders() {
        for (String tour : new String[] { "ATP", "WTA" }) {
            Schedule schedule = start(Schedule.class, new Intent().putExtra("thetour", tour));
            // The title is expected with two leading spaces.
            assertEquals("  " + tour + " 2016 Schedule", schedule.getSupportActionBar().getTitle());
            ListAdapter rows = schedule.getListView().getAdapter();
            assertTrue(rows.getCount() > 10);
            String header = null;
            // Walks the rows while keeping the last header seen. No header may repeat the one just
            // before it. Every entry must belong to the requested tour and carry the date of the
            // header above it.
            for (int i = 0; i < rows.getCount(); i++) {
                Item item = (Item) rows.getItem(i);
                if (item.isSection()) {
                    assertFalse(((SectionItem) item).getTitle().equals(header));
                    header = ((SectionItem) item).getTitle();
                } else {
                    assertEquals(tour, ((EntryItem) item).ttour);
                    assertEquals(header, ((EntryItem) item).getcdate());
                }
            }
            ViewGroup list = schedule.getListView();
            // A child count above zero shows the list has laid out rows in the simulated window.
            assertTrue(list.getChildCount() > 0);
            // Row 0 is a header and row 1 the first entry, so the list opens with a date header.
            assertEquals("January 4, 2016", ((TextView) rows.getView(0, null, list)).getText().toString());
            TextView name = (TextView) rows.getView(1, null, list).findViewById(R.id.list_item_entry_title);
            assertEquals("Brisbane International", name.getText().toString());
        }
    }

    @Test
    public void tappingAnEntryOpensItsDetailsAndAHeaderNothing() {
        Schedule schedule = start(Schedule.class, new Intent().putExtra("thetour", "ATP"));
        // Position 0 is a header, so the tap must start nothing.
        click(schedule.getListView(), 0);
        assertNull(shadowOf(schedule).getNextStartedActivity());
        EntryItem entry = (EntryItem) schedule.getListAdapter().getItem(1);
        click(schedule.getListView(), 1);
        Intent intent = next(schedule, TournamentDetail.class);
        // The detail screen receives the entry's full text, plus its title, date and city as
        // separate extras.
        assertEquals(entry.getTfulltournament(), intent.getStringExtra("thisentry"));
        assertEquals("Brisbane International", intent.getStringExtra("ttitle"));
        assertEquals("January 4, 2016", intent.getStringExtra("wdate"));
        assertEquals("Brisbane, Australia", intent.getStringExtra("tcity"));
        TournamentDetail detail = start(TournamentDetail.class, intent);
        assertEquals(entry.getTfulltournament(), ((TextView) detail.findViewById(R.id.pagetext)).getText().toString());
        assertEquals("Brisbane International", detail.getActionBar().getTitle());
    }

    /**
     * Builds a detail screen directly, without the list, so a test can choose any date string.
     */
    private static TournamentDetail detail(String wdate) {
        return start(TournamentDetail.class, new Intent().putExtra("ttitle", "Wimbledon")
                .putExtra("thisentry", "NAME: Wimbledon (ATP)").putExtra("wdate", wdate)
                .putExtra("tcity", "London, Great Britain"));
    }

    @Test
    public void addToCalendarSpansTheWeekFromItsMidnight() {
        TournamentDetail detail = detail("June 27, 2016");
        detail.findViewById(R.id.savebutton).performClick();
        Intent event = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("vnd.android.cursor.item/event", event.getType());
        // GregorianCalendar uses the default time zone, so begin is local midnight on June 27.
        // endTime must be exactly 7 × 24 × 3600 × 1000 = 604,800,000 ms later.
        long begin = new GregorianCalendar(2016, Calendar.JUNE, 27).getTimeInMillis();
        assertEquals(begin, event.getLongExtra("beginTime", -1));
        assertEquals(begin + 7 * 24 * 3600 * 1000L, event.getLongExtra("endTime", -1));
        assertEquals("Wimbledon", event.getStringExtra("title"));
        assertEquals("London, Great Britain", event.getStringExtra("eventLocation"));
        assertEquals("NAME: Wimbledon (ATP)", event.getStringExtra("description"));

        // A date that does not parse starts no calendar intent and shows a toast quoting the text
        // instead.
        TournamentDetail undated = detail("TBD");
        undated.findViewById(R.id.savebutton).performClick();
        assertNull(shadowOf(undated).getNextStartedActivity());
        assertEquals("Could not read the date: TBD", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheTitleWithTheAppTag() {
        TournamentDetail detail = detail("June 27, 2016");
        detail.findViewById(R.id.sharebutton).performClick();
        // Sharing goes through a chooser, and chosen unwraps the send intent inside it.
        Intent send = chosen(detail);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Wimbledon", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Wimbledon (via " + detail.getString(R.string.app_name) + " app)",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void savedArraysReadBack() {
        TournamentDetail detail = detail("June 27, 2016");
        String[] favorites = { "Wimbledon", "US Open" };
        // saveArray reports success with true.
        assertTrue(detail.saveArray(favorites, "favs"));
        assertArrayEquals(favorites, detail.loadArray("favs"));
        // Saving under the same key replaces the whole array rather than appending to it.
        detail.saveArray(new String[] { "Miami Open" }, "favs");
        assertArrayEquals(new String[] { "Miami Open" }, detail.loadArray("favs"));
        // A key that was never saved reads back as an empty array, not null.
        assertEquals(0, detail.loadArray("never").length);
    }

    @Test
    public void playerRowsOpenTheirPagesAndTheHintRowNothing() {
        Players players = start(Players.class, new Intent());
        AdapterView<?> rows = (AdapterView<?>) players.findViewById(R.id.list);
        // Of the six rows, row 0 is a hint row that starts nothing. Row 2 opens a player's page,
        // passing its URL and name as extras.
        assertEquals(6, rows.getCount());
        click(rows, 0);
        assertNull(shadowOf(players).getNextStartedActivity());
        click(rows, 2);
        Intent page = next(players, WebLoad.class);
        assertEquals("http://serenawilliams.com/schedule/", page.getStringExtra("theurl"));
        assertEquals("Serena Williams", page.getStringExtra("thename"));
    }

    @Test
    public void webLoadShowsThePageUnderItsName() {
        WebLoad page = start(WebLoad.class, new Intent().putExtra("theurl", "http://serenawilliams.com/schedule/")
                .putExtra("thename", "Serena Williams"));
        // The web view is reached as the first child of android.R.id.content.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://serenawilliams.com/schedule/", shadowOf(web).getLastLoadedUrl());
        assertEquals("Serena Williams", page.getSupportActionBar().getTitle());
    }

    /** BaseActivity and BaseList each handle the options menu. */
    @Test
    public void optionsMenuOnBothScreenBases() {
        // GridMain extends BaseActivity, and Schedule covers the BaseList side, so one helper runs
        // the same menu checks on both.
        menu(start(GridMain.class, new Intent()));
        menu(start(Schedule.class, new Intent().putExtra("thetour", "WTA")));
    }

    private static Intent chosen(Activity screen) {
        // Fails unless the next started intent is a chooser, then returns the intent wrapped
        // inside it.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void menu(Activity screen) {
        // The about dialog must show, then close through its own closeit button.
        shadowOf(screen).clickMenuItem(R.id.about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(R.id.closeit).performClick();
        assertFalse(about.isShowing());

        shadowOf(screen).clickMenuItem(R.id.feedback);
        // Feedback goes through a chooser to one fixed address, with the fsubject string as its
        // subject.
        Intent mail = chosen(screen);
        assertEquals(screen.getString(R.string.fsubject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[] { "feedback@apps.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        shadowOf(screen).clickMenuItem(R.id.friend);
        Intent friend = chosen(screen);
        assertEquals(screen.getString(R.string.tsubject), friend.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is compared after HTML markup is stripped, so taf is sent as parsed HTML rather
        // than raw tags.
        assertEquals(Html.fromHtml(screen.getString(R.string.taf)).toString(),
                friend.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        shadowOf(screen).clickMenuItem(R.id.rate);
        // Rate opens the rateurl string directly as a view intent, with no chooser.
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(screen.getString(R.string.rateurl)), rate.getData());

        // The home item, which is the action bar's up arrow, must return to GridMain from both
        // screens.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        next(screen, GridMain.class);
    }
}
