/*
 * Shared observable state for the app, acting as a simple event bus plus a holder of values passed
 * between screens. Each notifier method sets status to one ObjectObserver value, marks the object
 * changed and notifies with no argument, so observers learn what happened only by calling
 * getStatus() inside their update. getInstance creates the single instance lazily under a lock.
 * Many fields are public or static and are written and read directly by callers, for example
 * sportEvent, sportEventStatus, matchIdDetail and matchPrefix are filled in before the match
 * detail screen opens.
 */
package com.zalnodex.direttagoal.utility;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.dtos.Other.EventStreamElement;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.tournaments.FifaCodeDTO;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.ui.listaPartite.MatchDataAdapter;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * status is one shared field, so an observer must read getStatus() during its own update; any
 * later notification replaces the value.
 */
public class SingletonObserver extends Observable {
    public static ArrayList<PartiteFragment.ListItem> listItemArrayList=new ArrayList<>();
    public static String matchIdDetail;
    public static String matchPrefix;
    private static Object mLock = new Object();
    private static SingletonObserver USER_REPO_INSTANCE = null;
    public MainActivity mainActivity;
    private ObjectObserver status;
    private EventStreamElement partita;
    private Tournament tournament;
    public PartiteFragment.TabSwitch currentTableVisibile;
    public MatchDataAdapter matchDataAdapter;
    /**
     * Static fields are shared across the process, independently of the instance held by
     * getInstance.
     */
    public static int progress;
    public boolean verificatoUpdateApp = false;
    public int screenX, screenY;
    /**
     * Starts at -1 until setPosition stores a value.
     */
    private int position = -1;
    /**
     * Tournament ids compared against a numeric id parsed by callers; SeasonFragment checks
     * topTournament before secondTournament.
     */
    public List<Integer> topTournament = new ArrayList<>();
    public List<Integer> secondTournament = new ArrayList<>();


    public static HashMap<String, FifaCodeDTO> fifaCode = new HashMap<>();

    /**
     * Event types carried by status; each notifier method below sets exactly one of them before
     * notifying.
     */
    public enum ObjectObserver
    {
        lastGoal,
        todayEventAll,
        otherEventAll,
        singleEventMatch,
        refreshProgressStart,
        refreshProgressStop,
        championTop,
        championAll,
        refreshChampionProgressStart,
        refreshChampionProgressStop,
        scrollTo,
        refreshSeason
    }

    /**
     * Riferimento al sigleton centrale.
     */
    public static SingletonObserver getInstance() {
        // Locking on mLock means concurrent first calls still create only one instance, which
        // every later call returns.
        synchronized (mLock) {
            if (USER_REPO_INSTANCE == null) {
                USER_REPO_INSTANCE = new SingletonObserver();
            }

            return USER_REPO_INSTANCE;
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private SingletonObserver() {

    }

    public EventStreamElement getPartita() {
        return partita;
    }

    public void setPartita(EventStreamElement partita) {
        this.partita = partita;
    }

    public SportEventStatus sportEventStatus;
    public SportEvent sportEvent;

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public void lastGoal(){
        status = ObjectObserver.lastGoal;

        /*
        Note : setChanged() method
            set a bit that indicates that the object (Model is changed)
            If this method is not called, the notifyObservers() method does nothing.
        */
        setChanged();

        /*
        Note : notifyObservers() method
            Basically, it notifies the views about the changes so that views can
            make appropriate modification if required.
        */
        notifyObservers();
    }

    /**
     * Same set-status, setChanged, notify sequence as lastGoal, with a different status value; the
     * methods below follow it too.
     */
    public void refreshProgressStart(){
        status = ObjectObserver.refreshProgressStart;
        setChanged();
        notifyObservers();
    }
    public void refreshProgressStop(){
        status = ObjectObserver.refreshProgressStop;
        setChanged();
        notifyObservers();
    }

    public void refreshProgressChampionStart(){
        status = ObjectObserver.refreshChampionProgressStart;
        setChanged();
        notifyObservers();
    }

    /**
     * SeasonFragment reacts to this status by rebuilding its list for the activity's current
     * round.
     */
    public void refreshSeason(){
        status = ObjectObserver.refreshSeason;
        setChanged();
        notifyObservers();
    }

    public void refreshProgressChampionStop(){
        status = ObjectObserver.refreshChampionProgressStop;
        setChanged();
        notifyObservers();
    }

    public void reloadChampionTop(){
        status = ObjectObserver.championTop;
        setChanged();
        notifyObservers();
    }

    public void reloadChampionAll(){
        status = ObjectObserver.championAll;
        setChanged();
        notifyObservers();
    }

    public void reloadToday(){
        status = ObjectObserver.todayEventAll;
        setChanged();
        notifyObservers();
    }

    public void scrollTo(int screenY){
        status = ObjectObserver.scrollTo;
        setChanged();
        notifyObservers();
    }

    public void reloadOtherData(){
        status = ObjectObserver.otherEventAll;
        setChanged();
        notifyObservers();
    }

    /**
     * partita and tournament are stored before notifying so observers handling singleEventMatch
     * can read them through the getters.
     */
    public void setData(EventStreamElement partita, Tournament tournament){
        // Notifying the observer
        status = ObjectObserver.singleEventMatch;
        this.partita = partita;
        this.tournament = tournament;
        setChanged();
        notifyObservers();
    }

    public ObjectObserver getStatus()
    {
        return status;
    }

    /**
     * Changes status without notifying anyone; observers only see the value at the next
     * notification or when they call getStatus.
     */
    public void setStatus(ObjectObserver status)
    {
        this.status = status;
    }

    public int getPosition() {
        return this.position;
    }
    public void setPosition(int pos) {
        this.position = pos;
    }

}
