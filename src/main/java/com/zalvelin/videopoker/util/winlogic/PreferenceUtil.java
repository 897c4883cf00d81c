/*
 * Keeps the player's balance, bet, settings and per-rank hand counts in a private
 * SharedPreferences file, reached through one shared instance. init must run before get, which
 * returns null until then. Setters go through setPreference, which picks the storage type from the
 * value's runtime class and saves with apply. The bet is also cached in memory and pushed to a
 * registered BetListener whenever the bet or the balance changes.
 */
package com.zalvelin.videopoker.util.winlogic;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvelin.videopoker.domain.BetListener;
import com.zalvelin.videopoker.util.Alog;
import com.zalvelin.videopoker.util.WinningValues;

/**
 * Singleton class to access persisted data
 *
 */
public class PreferenceUtil {

    private final transient SharedPreferences prefs;
    private static PreferenceUtil instance;
    /**
     * A key must be written and read with the same type. Setters taking long or int box to Long or
     * Integer, and SharedPreferences throws ClassCastException when a getter of another type reads
     * that key.
     */
    private static final String BALANCE = "balance";
    private static final String BET = "bet";
    private static final String STAT_MAX_CARDS_GUESSED = "max_cards_guessed";
    private static final String STAT_MAX_COINS_FROM_HAND = "max_coins_from_hand";
    private static final String IS_SOUND_ON = "is_sound_on";
    private static final String GAME_COUNTER = "game_counter";
    private static final String RATE_STATUS = "rate_status";
    private static final String MAX_CHIPS = "max_chips";
    private static final String CONNECT_TO_GAMES = "connect_to_games";
    private static final String LAST_BONUS_TIME = "las_bonus_time";


    private static final String HAS_PURCHASE_KEY = "has_purchase_key";


    private static final String PREF_FILE_NAME = "preferences";
    private BetListener betListener;
    /**
     * In-memory copy of the bet. A value of -1 means it is not loaded yet, and getBet fills it
     * from the file on first use.
     */
    private int bet = -1;

    private PreferenceUtil(Context context) {
        prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setBetListener(BetListener betListener) {
        this.betListener = betListener;
        // Pushes the current bet at once, so the new listener starts in step without waiting for
        // the next change.
        this.betListener.onBetChanged(getBet());
    }


    public static void init(Context context) {
        // Each call builds a fresh instance and replaces the old one, which drops its cached bet
        // and its listener.
        instance = new PreferenceUtil(context.getApplicationContext());
    }

    public boolean shouldConnectToGames() {
        return prefs.getBoolean(CONNECT_TO_GAMES, false);
    }

    public void setConnectToGames(boolean bool) {
        setPreference(CONNECT_TO_GAMES, bool);
    }

    public void setMaxChips(long amount) {
        setPreference(MAX_CHIPS, amount);
    }

    public long getMaxChips() {
        return prefs.getLong(MAX_CHIPS, 0);
    }

    public static PreferenceUtil get() {
        return instance;
    }

    public void setBalance(long amount) {
        setPreference(BALANCE, amount);
        // The listener gets the current bet even though only the balance changed.
        if(betListener != null) betListener.onBetChanged(getBet());
    }

    public long getBalance() {
        // A player with no stored balance starts with 1000.
        return prefs.getLong(BALANCE, 1000);
    }

    /**
     * Rejects an increase that would lift the bet above the balance: with bet 10 and balance 12,
     * addBet(5) does nothing. No lower bound is checked, so a negative addedBet lowers the bet.
     */
    public void addBet(int addedBet) {
        //Check if he has enough balance
        if((getBet() + addedBet) > getBalance()) return;

        // The getBet call in the check above has already loaded the field from the file, so this
        // adds to the stored bet rather than to -1.
        bet += addedBet;
        setBet(bet);
    }

    /**
     * Writes the file, then the cache, then notifies the listener.
     */
    public void setBet(int bet) {
        setPreference(BET, bet);
        this.bet = bet;
        if(betListener != null) betListener.onBetChanged(bet);
    }

    public boolean canDeal() {
        // Returns true when the bet equals the balance as well.
        return getBet() > getBalance() ? false: true;
    }

    public int getBet() {
        // With no stored bet, the default is 10.
        if(bet == -1) bet = prefs.getInt(BET, 10);
        return bet;
    }

    public void setIsSoundOn(boolean isSoundOn) {
        setPreference(IS_SOUND_ON, isSoundOn);
    }

    public boolean isSoundOn() {
        return prefs.getBoolean(IS_SOUND_ON, true);
    }

    public void setGameCounter(int amount) {
        setPreference(GAME_COUNTER, amount);
    }

    public int getGameCounter() {
        return prefs.getInt(GAME_COUNTER, 0);
    }

    public void setIsRated(boolean bool) {
        setPreference(RATE_STATUS, bool);
    }

    public boolean isRated() {

        return prefs.getBoolean(RATE_STATUS, false);
    }

    public int getMaxCardsGuessed() {
        return prefs.getInt(STAT_MAX_CARDS_GUESSED, 0);
    }

    public void setMaxCardsGuessed(int amount) {
        setPreference(STAT_MAX_CARDS_GUESSED, amount);
    }

    public long getMaxCoinsFromHand() {
        return prefs.getLong(STAT_MAX_COINS_FROM_HAND, 0);
    }

    public void setMaxCoinsFromHand(long amount) {
        setPreference(STAT_MAX_COINS_FROM_HAND, amount);
    }


    //-------In App Payments
    public boolean userHasPurchase() {

        return prefs.getBoolean(HAS_PURCHASE_KEY, false);
    }

    public void onPurchaseSuccess() {
        setPreference(HAS_PURCHASE_KEY, true);
    }


    /**
     * Increments balance and set max coins from a single hand stat
     */
    public long increaseCoins(WinningValues winningValues) {
        long currentBalance = getBalance();
        // The win scales with the current bet: a factor of 5 with bet 10 adds 50, taking a balance
        // of 1000 to 1050. The max-coins stat changes only when this single win beats the stored
        // best.
        long amountWon = winningValues.getFactor() * getBet();
        currentBalance += amountWon;
        setBalance(currentBalance);

        if (amountWon > getMaxCoinsFromHand()) {
            setMaxCoinsFromHand(amountWon);
        }
        return currentBalance;
    }

    public void increaseBalance(long amount) {
        long currentBalance = getBalance();
        currentBalance += amount;
        setBalance(currentBalance);
    }

    /**
     * Subtracts the bet without calling canDeal, so the balance can go below zero unless the
     * caller checks first.
     */
    public long decreaseCoins() {
        long currentBalance = getBalance();
        currentBalance -= getBet();
        setBalance(currentBalance);
        return currentBalance;
    }

    /**
     * Storage type comes from the runtime class of the boxed value, and only String, Boolean,
     * Integer, Long and Float are handled. Any other class throws UnsupportedOperationException,
     * and a null value fails at getClass. apply updates the in-memory copy at once and writes to
     * disk in the background.
     */
    private <T> void setPreference(String key, T value) {

        SharedPreferences.Editor editor = prefs.edit();
        if (value.getClass().equals(String.class)) {
            editor.putString(key, (String) value);
        } else if (value.getClass().equals(Boolean.class)) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value.getClass().equals(Integer.class)) {
            editor.putInt(key, (Integer) value);
        } else if (value.getClass().equals(Long.class)) {
            editor.putLong(key, (Long) value);
        } else if (value.getClass().equals(Float.class)) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new UnsupportedOperationException("Need to add a primitive type to shared prefs");
        }

        editor.apply();
    }


    //-----STATS FOR THE STATS MENU

    public void incrementNumberOfWinningValue(WinningValues value) {
        // Each enum constant's name is the key of its own counter, which starts at 0.
        int currentTotal = getNumberOfWinningValues(value);
        currentTotal++;
        setPreference(value.name(), currentTotal);
    }

    public int getNumberOfWinningValues(WinningValues value) {
        return prefs.getInt(value.name(), 0);
    }

    public int getSavedWins() {
        WinningValues[] winningValues = WinningValues.values();
        int amount = 0;
        for(WinningValues winningValue: winningValues) {
            // Counts only the ranks declared after LOSE in the enum, so losses and any constant
            // before LOSE are left out of wins.
            if(winningValue.ordinal() > WinningValues.LOSE.ordinal()) {
                amount += prefs.getInt(winningValue.name(), 0);
            }
        }
        return amount;
    }

    public int getSavedHandsPlayed() {
        WinningValues[] winningValues = WinningValues.values();
        int amount = 0;
        for(WinningValues winningValue: winningValues) {
            // Sums every counter, LOSE included, so hands played equals losses plus wins as
            // recorded by incrementNumberOfWinningValue.
            amount += prefs.getInt(winningValue.name(), 0);
        }
        return amount;
    }

    public void setLastBonusTime(long timeInMills) {
        setPreference(LAST_BONUS_TIME, timeInMills);
    }

    public long getLastBonusTime() {
        return prefs.getLong(LAST_BONUS_TIME, 0);
    }

    public void printStats() {
        // Logs both totals, then the count for each rank.
        Alog.d("Hands played = " + getSavedHandsPlayed());
        Alog.d("Hands won = " + getSavedWins());
        WinningValues[] winningValues = WinningValues.values();
        for(WinningValues winningValue: winningValues) {
           Alog.d(winningValue.name() + " = " + prefs.getInt(winningValue.name(), 0));
        }
    }


}
