/*
 * Checks the civil airport list that CiviavationViewModel builds from the NaipAdHp table: search
 * by name, pinyin initials or ICAO code, recently browsed airports first, the region code kept on
 * each row, and locked rows past the open limit when VIP state is off. fill seeds eight airports
 * into a fresh per-user database and records every list the view model posts into shown. latest
 * then waits for the list a step expects, because the list is built off the main thread.
 */
package com.brilator.viewmodel.airport.civiaviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.brilator.entities.NaipAdHp;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The civil airports list (NAIP tables): search by name, pinyin initials or ICAO, recently browsed
 * first, and the non-VIP limit of 5 open rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CivilAirportListTest {

    private CiviavationViewModel viewModel;
    /**
     * Every list posted to getDisplayList, in order; the last one is the current state.
     */
    private final List<List<NaipAdHp>> shown = new ArrayList<>();
    private final Observer<List<NaipAdHp>> observer = shown::add;

    @Before
    public void fill() {
        // the user's database opens at login, as DBController does after it
        UserPrefs.putPref("userId", "u1");
        // userId goes in before resetInstance so the session below is this user's, and deleteAll
        // clears rows left by earlier tests.
        DBController.resetInstance();
        NaipAdHpDao dao = DBController.getDaoSession().getNaipAdHpDao();
        dao.deleteAll();
        String[][] airports = {{"北京首都", "ZBAA"}, {"上海虹桥", "ZSSS"}, {"广州白云", "ZGGG"}, {"成都双流", "ZUUU"},
                {"昆明长水", "ZPPP"}, {"西安咸阳", "ZLXY"}, {"重庆江北", "ZUCK"}, {"杭州萧山", "ZSHC"}};
        for (int i = 0; i < airports.length; i++) {
            NaipAdHp airport = new NaipAdHp();
            airport.setId("id" + i);
            airport.setAd_hp_id("hp" + i);
            airport.setTxt_name(airports[i][0]);
            airport.setCode_id(airports[i][1]);
            dao.insert(airport);
        }
        viewModel = new CiviavationViewModel(new CiviaviationRepo());
        viewModel.getDisplayList().observeForever(observer);
        viewModel.requestUnlock();
    }

    /** Waits (the list is built off the main thread) until the shown list is the one the step gives. */
    private List<NaipAdHp> latest(Predicate<List<NaipAdHp>> done) throws InterruptedException {
        // Polls for up to 15 s, idling the main looper every 50 ms so posted values reach the
        // observer. On timeout it returns the last list anyway, or throws if none came.
        long end = System.currentTimeMillis() + 15_000;
        while ((shown.isEmpty() || !done.test(shown.get(shown.size() - 1))) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown.get(shown.size() - 1);
    }

    private List<String> names(List<NaipAdHp> list) {
        List<String> names = new ArrayList<>();
        for (NaipAdHp airport : list) names.add(airport.getTxt_name());
        return names;
    }

    @Test
    public void searchMatchesNamePinyinInitialsAndIcao() throws Exception {
        viewModel.setVipState(true, 5);
        // Waiting for all eight rows first means the next predicate (fewer than 8) can only match
        // the searched list.
        latest(l -> l.size() >= 8);
        viewModel.setSearchText("虹桥");
        assertEquals(List.of("上海虹桥"), names(latest(l -> l.size() < 8)));
        viewModel.setSearchText("bjsd");
        // Each predicate excludes the previous result, so latest cannot return the earlier
        // search's list.
        assertEquals(List.of("北京首都"), names(latest(l -> !names(l).contains("上海虹桥"))));
        // The ICAO match ignores case: zggg finds ZGGG.
        viewModel.setSearchText("zggg");
        assertEquals(List.of("广州白云"), names(latest(l -> !names(l).contains("北京首都"))));
    }

    @Test
    public void recentlyBrowsedComeFirstUnderTheirMarker() throws Exception {
        NaipAdHpDao dao = DBController.getDaoSession().getNaipAdHpDao();
        NaipAdHp browsed = dao.queryBuilder().where(NaipAdHpDao.Properties.Code_id.eq("ZPPP")).unique();
        // Giving ZPPP a browse time makes it the one recently browsed airport.
        browsed.setLast_browse_time("20260101120000");
        dao.update(browsed);
        viewModel.setVipState(true, 5);
        // Ten rows: a marker row with letters #, the recent airport under $, then all eight
        // airports.
        List<NaipAdHp> list = latest(l -> l.size() >= 10);
        assertEquals("#", list.get(0).getLetters());
        assertEquals("$", list.get(1).getLetters());
        assertEquals("昆明长水", list.get(1).getTxt_name());
        // the full list follows, all 8 airports
        assertEquals(10, list.size());
    }

    @Test
    public void theListedAirportsKeepTheirFlightInformationRegion() throws Exception {
        NaipAdHpDao dao = DBController.getDaoSession().getNaipAdHpDao();
        NaipAdHp beijing = dao.queryBuilder().where(NaipAdHpDao.Properties.Code_id.eq("ZBAA")).unique();
        beijing.setCode_fir("ZBPE");
        dao.update(beijing);
        viewModel.setVipState(true, 5);
        List<NaipAdHp> list = latest(l -> l.size() >= 8);
        // The ZBAA row in the list still carries the code_fir written to the table.
        assertEquals("ZBPE", list.stream().filter(a -> "ZBAA".equals(a.getCode_id())).findFirst().get().getCode_fir());
    }

    @Test
    public void aNonVipUserSeesOnlyTheFirstFiveRowsOpen() throws Exception {
        viewModel.setVipState(false, 5);
        // Row 7 must be locked, so a list posted with every row open does not end the wait.
        List<NaipAdHp> list = latest(l -> l.size() >= 8 && l.get(7).getIsLockedForNonVip());
        assertEquals(8, list.size());
        for (int i = 0; i < list.size(); i++) {
            // With limit 5, rows 0 to 4 stay open and rows 5 to 7 are locked.
            assertEquals("row " + i, i >= 5, list.get(i).getIsLockedForNonVip());
        }
        viewModel.setVipState(true, 5);
        // VIP state on unlocks every row; the wait ends once the last row is open.
        for (NaipAdHp airport : latest(l -> !l.get(l.size() - 1).getIsLockedForNonVip())) assertFalse(airport.getIsLockedForNonVip());
    }
}
