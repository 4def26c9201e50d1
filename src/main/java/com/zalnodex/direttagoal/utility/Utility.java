/*
 * Static helpers shared by the app's screens, in four groups. One group fetches a player's search
 * and profile pages over HTTP, cuts fields out of the HTML line by line into pipe-delimited
 * strings, then parses those strings into a Player. Another group encrypts and decrypts with AES
 * into Base64, and converts scheduled times between UTC and device time for display and sorting.
 * The rest reads and writes one private SharedPreferences store: favourite tournaments, teams and
 * matches keyed by raw id, plus nickname, password and flags. Toggling a match also updates
 * MainActivity's in-memory favourite map and list. Almost every method needs
 * SingletonObserver.getInstance().mainActivity set first, for its context or its resources.
 */
package com.zalnodex.direttagoal.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.Other.EventStreamElement;
import com.zalnodex.direttagoal.dtos.Other.FlagDirettagoal;
import com.zalnodex.direttagoal.dtos.Other.LastGoal;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.LiveEventSubscribeResponseDTO;
import com.zalnodex.direttagoal.dtos.statistics.Player;
import com.zalnodex.direttagoal.dtos.statistics.SocialMedia;
import com.zalnodex.direttagoal.dtos.statistics.Titoli;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.ui.listaPartite.MatchModel;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.io.IOUtils;

/**
 * Has only static members. Every preference helper opens the same store named by APP_NAME, so
 * tournament, team and match ids, and fixed keys such as NICKNAME, all share one key namespace.
 */
public class Utility {

    /**
     * Log tag for the preference helpers. sortTornei logs with Utility.class.getName() directly,
     * which is the same string.
     */
    private final static String TAG = Utility.class.getName();

    /**
     * IV shared by encryptBase64 and decryptBase64. It must encode to exactly 16 UTF-8 bytes for
     * AES/CBC. If it changes, values stored under the old IV no longer decrypt to their original
     * text.
     */
    private static String initVector = "RandomInitVector"; // 16 bytes IV
    /**
     * Sixteen UTF-8 bytes, which makes SecretKeySpec select AES-128. A different length changes
     * the key size or makes cipher.init fail, and a different value makes stored ciphertexts
     * unreadable.
     */
    private static String key = "Bar12345Bar12345"; // 128 bit key

    /**
     * Name of the single private SharedPreferences file used by every getSharedPreferences call in
     * this class.
     */
    private static final String APP_NAME = "direttaGoalApp";
    public static final String BASE_URL_MATCH = "https://api.livescores.example:9201/";
    public static final String BASE_URL_RESULT = "https://api.livescores.example:9101/";


    /**
     * Declaration order fixes ordinal() values 0 to 4, so reordering the constants changes any
     * ordinal a caller stores or compares.
     */
    public enum TipoPartite {
        tutte, live, terminate, preferite, filtrate
    }

    /**
     * Runs a blocking HTTP GET on the calling thread. It returns "value|id" taken from the first
     * HTML line that contains the right-aligned hauptlink cell. It returns null when the status is
     * not 200, when an IOException occurs, or when no line matches. getInfoPlayerFromTransferMarkt
     * splits this result on "|".
     */
    public static String getValoreMercato(String nomeGiocatore)  {

        try {
            // Replaces this thread's StrictMode policy with permitAll, so the network call below
            // is not rejected when made on the main thread. The relaxed policy stays in force on
            // the thread after this method returns, and getOhterInfoPlayer, which sets no policy
            // itself, relies on that.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            String urlBase = "https://www.transfermarkt.it/schnellsuche/ergebnis/schnellsuche?query=";
            // URL-encodes the name, so spaces become "+" and accented letters become percent
            // escapes in UTF-8.
            String urlFinale  = urlBase+ URLEncoder.encode(nomeGiocatore, "UTF-8");

            HttpClient client = new HttpClient();
            GetMethod method = new GetMethod(urlFinale);

            try {
                // Any status other than 200 becomes an IOException. The catch below absorbs it,
                // and the method returns null.
                if (HttpStatus.SC_OK == client.executeMethod(method)) {

                    String home = IOUtils.toString(method.getResponseBodyAsStream());

                    // The parsing is line based. The value cell and its id attribute must be on
                    // the same line of the HTML.
                    String[] righe = home.split("\n");

                    for (String riga : righe) {
                        if (riga.contains("<td class=\"rechts hauptlink\">")) {

                            // Keeps the text after the cell's opening tag. The next step cuts it
                            // at the first </td>, which leaves only the visible value.
                            String riga_ = riga.substring( riga.indexOf("<td class=\"rechts hauptlink\">")+"<td class=\"rechts hauptlink\">".length(),  riga.length());

                            riga_ = riga_.substring( 0, riga_.indexOf("</td>"));

                            // Takes the first id=" anywhere on the same line, and the +4 skips
                            // those four characters. For a line holding id="123" and a hauptlink
                            // cell with text 5 mln, the result is "5 mln|123".
                            String riga_2 = riga.substring( riga.indexOf("id=\"")+4,  riga.length());

                            riga_2 = riga_2.substring( 0, riga_2.indexOf("\""));

                            // The first matching line wins, and any later rows on the page are
                            // ignored.
                            return riga_+"|"+riga_2;
                        }
                    }

                } else {

                    throw new IOException("Unable to load page, error " + method.getStatusLine());
                }
            } finally {
                // Runs on every path, including the early return from inside the loop, so the
                // connection is always released.
                method.releaseConnection();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Enriches the given Player in place and returns the same instance. It needs two sequential
     * page loads: the search gives the id, and the profile gives the remaining fields. Every
     * setter runs only after all parsing has succeeded. So if any step throws, including a null
     * from either fetch or an index past the end of a line array, the player comes back unchanged.
     */
    public static Player getInfoPlayerFromTransferMarkt(Player giocatore) {
        try {

            String valoreMercato = getValoreMercato(giocatore.getName());

            if (valoreMercato == null) {
                return giocatore;
            }

            String[] vettore = valoreMercato.split("\\|");
            // The limit -1 keeps trailing empty fields, so the six-field record from
            // getOhterInfoPlayer always splits into six entries, even when the last values were
            // not found. The indices follow its order: expiry, titles, social, updated-at, highest
            // value, highest-value date.
            String[] vettore1 = getOhterInfoPlayer(vettore[1]).split("\\|", -1);
            String scadenza = vettore1[0];
            String valoreMercatoAggiornatAl = vettore1[3];

            String valorePiuAlto = vettore1[4];
            String dataMaggiorValore = vettore1[5];

            List<Titoli> ttitoli = new ArrayList<>();

            String[] vettore2 = vettore1[1].split("\\^");
            for (String s : vettore2) {
                String[] ss = s.split("@");
                // Drops any entry that does not split into exactly three parts, for instance one
                // whose title itself contains "@".
                if (ss.length==3) {
                    String titolo = ss[0];
                    String numero = ss[1];
                    String immagine = ss[2];

                    Titoli t = new Titoli();
                    t.setTitolo(titolo);
                    t.setImmagine(immagine);
                    t.setNumero(numero);
                    ttitoli.add(t);
                }
            }

            List<SocialMedia> smedias = new ArrayList<>();
            // Social entries have the form "^name@url" and must split into exactly two parts. A
            // URL that contains "@" makes the entry skip.
            String[] vettore3 = vettore1[2].split("\\^");
            for (String s : vettore3) {
                String[] ss = s.split("@");
                if (ss.length==2) {
                    String titolo = ss[0];
                    String url = ss[1];

                    SocialMedia t = new SocialMedia();
                    t.setNome(titolo);
                    t.setUrl(url);
                    smedias.add(t);
                }
            }

            // vettore holds "value|id" from getValoreMercato, so index 1 is the profile id and
            // index 0 is the displayed market value.
            giocatore.setIdTransfermarkt(vettore[1]);
            giocatore.setValoreMercato(vettore[0]);
            giocatore.setValoreMercatoAggiornatoAl(valoreMercatoAggiornatAl);
            giocatore.setValorePiuAltoData(dataMaggiorValore);
            giocatore.setValorePiuAltoValore(valorePiuAlto);
            giocatore.setScadenzaContratto(scadenza);
            giocatore.setSocialMedia(smedias);
            giocatore.setTitoli(ttitoli);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return giocatore;
    }

    /**
     * Loads the profile page for the given id and scans its lines for four sections: contract
     * expiry, market-value history, social links and titles. It returns them joined as a six-field
     * pipe string, and null on a non-200 status or an IOException. The loop follows fixed line
     * offsets, so the page must have enough lines after each label; an index past the end throws
     * an unchecked exception that only the caller's catch handles.
     */
    public static String getOhterInfoPlayer(String id)  {
        try {

            String urlBase = "https://www.transfermarkt.it/cristiano-ronaldo/profil/spieler/";
            String urlFinale  = urlBase + URLEncoder.encode(id, "UTF-8");

            HttpClient client = new HttpClient();
            GetMethod method = new GetMethod(urlFinale);

            try {
                if (HttpStatus.SC_OK == client.executeMethod(method)) {

                    String home = IOUtils.toString(method.getResponseBodyAsStream());

                    // Every field starts empty, so a section missing from the page yields an empty
                    // field rather than a null in the joined result.
                    String scadenzaContratto = "";
                    String titli = "";
                    String socialMedia = "";

                    String valoreMercatoAggiornatoAl = "";
                    String valorePiuAlto = "";
                    String dataPiuAlto = "";


                    String[] righe = home.split("\n");

                    // Uses an index loop because the social and titles blocks advance i themselves
                    // to consume the lines that follow their container.
                    for (int i=0; i<righe.length; i++) {

                        String riga = righe[i];

                        // Takes the dataValue span on the same line as the label. If the label
                        // appears more than once, the last occurrence wins.
                        if (riga.contains("<span class=\"dataItem\">Scadenza contratto:</span>")) {

                            String scadenza = riga.substring( riga.indexOf("<span class=\"dataValue\">")+"<span class=\"dataValue\">".length(),  riga.length());

                            scadenzaContratto = scadenza.substring( 0, scadenza.indexOf("</span>"));
                        }

                        if (riga.contains("<span>Valore di mercato</span>")) {
                            // Examines the label line and the 49 lines after it. The fields sit at
                            // fixed offsets below their sub-labels: the update date three lines
                            // down, the highest-value date four lines down and the highest value
                            // five lines down.
                            for (int k=0; k<50; k++) {
                                String rr = righe[i+k];
                                System.out.println("k="+k+" - "+rr);

                                if (rr.contains("<span>Aggiornato al:</span>")) {

                                    rr = righe[i+k+3];
                                    valoreMercatoAggiornatoAl = rr.replaceAll("<span>","").
                                            replaceAll("</span>","").trim();
                                }

                                // This test runs on rr, which has already been moved to the line
                                // three below if the update label matched at this k. Later matches
                                // inside the window overwrite earlier ones.
                                if (rr.contains("Valore più alto:")) {
                                    rr = righe[i+k+4];
                                    rr = rr.replaceAll("<br class=\"hide-for-small\">","").trim();
                                    dataPiuAlto = rr;

                                    rr = righe[i+k+5];
                                    rr = rr.replaceAll("<span>","").
                                            replaceAll("</span>","").trim();
                                    valorePiuAlto = rr;
                                }
                            }
                        }

                        // After this block, riga holds the line that ended the link loop, not the
                        // container line. The titles check below therefore tests that line, and a
                        // titles container that directly follows the icons is still detected.
                        if (riga.contains("<div class=\"socialmedia-icons\">")) {

                            // each link: a line with href, a line with title, then two more lines

                            i++;
                            riga = righe[i];

                            while (riga.contains("<a href=\"")) {
                                // The URL is everything from the href attribute up to its closing
                                // quote. Only the first href on the line is read.
                                riga = riga.substring( riga.indexOf("href=\"")+"href=\"".length(),  riga.length());
                                String url = riga.substring( 0, riga.indexOf("\""));

                                i++;
                                riga = righe[i];
                                riga = riga.substring( riga.indexOf("title=\"")+"title=\"".length(),  riga.length());
                                String nomeSocial = riga.substring( 0, riga.indexOf("\""));

                                // Each link is appended as "^name@url", which produces the leading
                                // "^" that getInfoPlayerFromTransferMarkt skips as an empty
                                // element.
                                socialMedia = socialMedia + "^"+nomeSocial+"@"+url;

                                i++;
                                riga = righe[i];
                                i++;
                                riga = righe[i];

                            }
                        }


                        // Each title spans four lines. The first line's title attribute gives the
                        // name, and the next line carries the count span and the image. The loop
                        // then skips two more lines and stops at the first line without an anchor.
                        if (riga.contains("<div class=\"dataErfolge hide-for-small\">")) {
                            i++;
                            riga = righe[i];
                            while (riga.contains("<a href=\"")) {

                                riga = riga.substring(riga.indexOf("title=\"") + "title=\"".length(), riga.length());
                                String titolo = riga.substring(0, riga.indexOf("\""));

                                i++;
                                riga = righe[i];

                                String anzahl = riga.substring(riga.indexOf("<span class=\"dataErfolgAnzahl\">") + "<span class=\"dataErfolgAnzahl\">".length(), riga.length());
                                // The count defaults to "-" when the count span has no closing tag
                                // on that line.
                                String qta = "-";
                                if (anzahl.contains("</span>")) {

                                    qta = anzahl.substring(0, anzahl.indexOf("</span>"));
                                }

                                String imgTitolo = "-";
                                // data-src is checked before src, so when both attributes are
                                // present the data-src value is used. The image defaults to "-"
                                // when neither is present.
                                if (riga.contains("data-src=\"")) {
                                    riga = riga.substring(riga.indexOf("data-src=\"") + "data-src=\"".length(), riga.length());
                                    imgTitolo = riga.substring(0, riga.indexOf("\""));

                                } else if (riga.contains("src=\"")) {
                                    riga = riga.substring(riga.indexOf("src=\"") + "src=\"".length(), riga.length());
                                    imgTitolo = riga.substring(0, riga.indexOf("\""));
                                }

                                // Each title is appended as "^title@count@image", the three-part
                                // shape that getInfoPlayerFromTransferMarkt requires.
                                titli = titli + "^" + titolo + "@" + qta + "@" + imgTitolo;

                                i++;
                                riga = righe[i];
                                i++;
                                riga = righe[i];
                            }

                        }

                    }

                    // scadenza|titoli|social|aggiornatoAl|valorePiuAlto|dataPiuAlto
                    return scadenzaContratto+"|"+titli+"|"+socialMedia+"|"+
                            valoreMercatoAggiornatoAl+"|"+
                            valorePiuAlto+"|"+
                            dataPiuAlto;

                } else {

                    throw new IOException("Unable to load page, error " + method.getStatusLine());
                }
            } finally {
                method.releaseConnection();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Turns a timestamp that starts yyyy-MM-dd into dd/MM/yyyy by fixed character positions. The
     * input must be longer than 10 characters, so a bare 10-character date returns "" just like
     * null or empty input.
     */
    public static String  formattedDate(String input) {
        if (input == null || input.equalsIgnoreCase("") || input.length() <= 10)
            return "";

        String giorno = input.substring(8,10);
        String mese = input.substring(5,7);
        String anno=input.substring(0,4);
        return giorno+"/"+mese+"/"+anno;
    }

    /**
     * AES/CBC/PKCS5 with the class key and IV, returned as single-line Base64; any exception gives
     * null. The plaintext is encoded with the platform default charset, which decryptBase64
     * matches when it rebuilds the String. Padding rounds the output up to the next multiple of 16
     * bytes: 5 input bytes give 16 bytes, or 24 Base64 characters, and 16 input bytes give 32
     * bytes, or 44 characters.
     */
    public static String encryptBase64(String encrypted) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(encrypted.getBytes());

            return Base64.encodeToString(original, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Reverses encryptBase64. When the input is not valid Base64, or decodes to a length that is
     * not a multiple of 16, the input is returned unchanged, so plain stored values pass through.
     * Other failures, such as bad padding, are caught by the outer catch and give null.
     */
    public static String decryptBase64(String s)  {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] encrypted = null;
            try {
                encrypted = cipher.doFinal(Base64.decode(s,Base64.NO_WRAP));
            } catch (IllegalBlockSizeException |IllegalArgumentException | AEADBadTagException e) {
               // not an encrypted value: return it as is
               return s;
            }

            // Decodes with the platform default charset, which mirrors the getBytes() call in
            // encryptBase64.
            return new String(encrypted);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds the crest image URL by appending suid and ".png" without encoding. SmartImageView
     * loads it.
     */
    public static void setProfileImage(SmartImageView image, String suid) {
        String urlProfile = "https://ls.sportradar.com/ls/crest/big/"+suid+".png";
        image.setImageUrl(urlProfile);
    }


    /**
     * Returns the event's competitor attribution when the event's minute equals the current match
     * minute or is one less. Otherwise it returns null, including when either clock is missing.
     * Both clocks are read as "minutes:seconds", and the part before the first colon must parse as
     * an integer. For example, event 45:10 against match 46:02 differs by 1 and returns the
     * competitor, while match 47:00 differs by 2 and returns null.
     */
    public static String eventInTime(EventStreamElement eventStreamElement, Event event) {

        if (eventStreamElement.getSportEventStatus() == null ||
                eventStreamElement.getSportEventStatus().getClock() == null ||
                eventStreamElement.getSportEventStatus().getClock().getMatchTime() == null) {
            return null;
        }

        // Rejects events that have neither a clock string nor a positive match time.
        if ((event.getMatchClock()==null && event.getMatchTime()<=0)) {
            return null;
        }

        if (event == null) {
            return null;
        }

        if (event != null && event.getMatchClock()!=null &&
            eventStreamElement.getSportEventStatus()!=null &&
            eventStreamElement.getSportEventStatus().getClock()!=null &&
            eventStreamElement.getSportEventStatus().getClock().getMatchTime()!=null){

                String[] timeEvent = event.getMatchClock().split(":");
                String[] timeEventStream = eventStreamElement.getSportEventStatus().getClock().getMatchTime().split(":");
                if (timeEvent.length > 0 && timeEventStream.length > 0) {
                    Integer eventMinute = new Integer(timeEvent[0]);
                    Integer matchMinute = new Integer(timeEventStream[0]);
                    if (eventMinute != null && (matchMinute-eventMinute==1 || matchMinute-eventMinute==0))
                        return event.getAdditionalProperties().getCompetitor();
                }
        }

        return null;
    }

    /**
     * Chooses a flag for the tournament's category. The first choice is an exact lookup of the
     * category name in MainActivity.flags, and the fallback is a substring test on that name. Only
     * a value starting with "http" is passed to the image view.
     */
    public static void  setImageTournament(SmartImageView image, Tournament tournament) {

         String imgFlag = null;
         String nationALCode = tournament.getCategory().getName();

         // MainActivity.flags must already be populated. The lookup key is the category name
         // exactly as the tournament carries it.
         FlagDirettagoal flagDirettagoal = MainActivity.flags.get(nationALCode);

         if (flagDirettagoal != null) {
             imgFlag ="http://www.livescores.example/images/flags/"+flagDirettagoal.getImg();
         } else {

             // The test is a case-sensitive substring match, so any category name containing
             // "Inter" gets the world image.
             if (nationALCode.contains("Inter")) { // world
                 imgFlag = "http://www.livescores.example/images/flags/World.png";
             } else if (nationALCode.contains("Europe")) {
                 imgFlag = "flag_europe";
             } else {
                 imgFlag = "flag_other";
             }
         }

         if (imgFlag.startsWith("http")) {
             image.setImageUrl(imgFlag);
         } else {
            if (imgFlag.equalsIgnoreCase("flag_europe")) {
            } else {
            }
         }
    }



    /**
     * Today's date as yyyy-MM-dd in the device's default time zone. addRemoveMatchPreference
     * compares it with a scheduled prefix through checkDateIsIn.
     */
    public static String currentDate() {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        Date valore = new Date(System.currentTimeMillis());
        return formatDate.format(valore);
    }

    /**
     * A null or short scheduled value counts as a match. Otherwise its first 10 characters are
     * compared, ignoring case, with data, which is expected to be yyyy-MM-dd.
     */
    public static Boolean checkDateIsIn(String scheduled,String data) {
        if (scheduled==null || scheduled.length()<10)
            return true;

        String scheduledDate = scheduled.substring(0,10);
        if (scheduledDate.equalsIgnoreCase(data))
            return true;

        return false;
    }

    /**
     * Converts yyyy-MM-dd, with anything after the tenth character ignored, into the eight-digit
     * integer yyyyMMdd. Comparing these integers therefore orders dates chronologically. Null or
     * short input gives 0.
     */
    public static Integer dateInInteger(String data) {
        if (data==null || data.length()<10)
            return 0;

        if (data.length()>10) {
            data = data.substring(0,10);
        }

        return new Integer(data.replaceAll("-",""));
    }

    /**
     * Reduces an ISO timestamp to an HHmmss digit string for numeric comparison. It takes the text
     * after "T", cuts it at the first "+", and removes "-" and ":". For example,
     * "...T18:30:05+00:00" gives "183005". Null, or input with no "T", gives "0".
     */
    private static String cleanTime(String input) {
        if (input==null) {
            return "0";
        }

        String[] split = input.split("T");
        if (split.length > 1) {
            String hh = split[1];
            return hh.split("\\+")[0].replaceAll("-", "").replaceAll("T", "").replaceAll(":", "").replaceAll("\\+","");
        }

        return "0";
    }

    /**
     * Orders by match time, descending, so the largest value comes first. Each time is narrowed to
     * int before subtracting.
     */
    public static class SortByMatch implements Comparator<Event> {

        @Override
        public int compare(Event e1, Event e2) {
            return new Long(e2.getMatchTime()).intValue()-  new Long(e1.getMatchTime()).intValue();
        }
    }

    /**
     * Orders goals by the HHmmss of their event time, latest first. The values stay at or below
     * 235959, so the subtraction cannot overflow.
     */
    public static class SortByEventTimeLastGoal implements Comparator<LastGoal> {

        @Override
        public int compare(LastGoal e1, LastGoal e2) {
            return new Integer(cleanTime(e2.getEvent().getTime()))-  new Integer(cleanTime(e1.getEvent().getTime()));
        }
    }

    public static class SortByLastUpdate implements Comparator<LastGoal> {

        @Override
        public int compare(LastGoal e1, LastGoal e2) {
            return 1;
        }
    }

    /**
     * Ascending by category name after toLowerCase in the default locale. Names equal except for
     * case compare as equal.
     */
    public static class SortByCategoryName implements Comparator<Tournament> {

        @Override
        public int compare(Tournament e1, Tournament e2) {
            return e1.getCategory().getName().toLowerCase().compareTo(e2.getCategory().getName().toLowerCase());
        }
    }

    /**
     * Ascending by the HHmmss time of each match's "EVENTO" entry. Every compared MatchModel must
     * have that entry in its event stream.
     */
    public static class SortByEventTime implements Comparator<MatchModel> {

        @Override
        public int compare(MatchModel n1, MatchModel n2) {
            Event e1 = n1.getPartita().getEventstream().get("EVENTO");
            Event e2 = n2.getPartita().getEventstream().get("EVENTO");
            return new Integer(cleanTime(e1.getTime()))-  new Integer(cleanTime(e2.getTime()));
        }
    }

    /**
     * Despite its name, it compares only the time of day that scheduledToInt extracts. For
     * example, "...T18:30:00+00:00" becomes 1830, and the calendar date plays no part.
     */
    public static class SortByScheduledDate implements Comparator<EventStreamElement> {

        @Override
        public int compare(EventStreamElement event1, EventStreamElement event2) {
            Integer scheduled1 = scheduledToInt(event1.getSportEvent().getScheduled());
            Integer scheduled2 = scheduledToInt(event2.getSportEvent().getScheduled());
            return scheduled1-scheduled2;
        }
    }

    /**
     * Ascending by kick-off HHmm in device time. If scheduledToStringWithTimezone fails, it
     * returns "", and new Integer on that throws NumberFormatException from the sort.
     */
    public static class SortByTime implements Comparator<EventStreamElement> {

        @Override
        public int compare(EventStreamElement event1, EventStreamElement event2) {
            Integer scheduled1 = new Integer(scheduledToStringWithTimezone(event1.getSportEvent().getScheduled(),"HHmm"));
            Integer scheduled2 = new Integer(scheduledToStringWithTimezone(event2.getSportEvent().getScheduled(),"HHmm"));
            return scheduled1-scheduled2;
        }
    }

    /**
     * Ascending by the numeric part of the tournament id: "sr:tournament:17" compares as 17. An id
     * without digits after the prefix throws NumberFormatException.
     */
    public static class SortByIdTournament implements Comparator<Tournament> {

        @Override
        public int compare(Tournament event1, Tournament event2) {
            Integer id1 = new Integer(event1.getId().replace("sr:tournament:",""));
            Integer id2 = new Integer(event2.getId().replace("sr:tournament:",""));
            return id1-id2;
        }
    }


    /**
     * True when any string is stored under the event id; a missing key gives false. A non-string
     * value under that key makes getString throw, and the empty catch turns that into false.
     */
    public static boolean checkMatchIsFavourites(String eventId) {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String lastTypePreference = null;
        try {
            lastTypePreference = settings.getString(eventId, null);
            if (lastTypePreference != null) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * The channel name wraps the numeric tournament id: an id ending in 17 gives "TO17_Andr".
     */
    public static String createChannelTournament(Tournament tournament) {
        return "TO"+tournament.getId().replaceAll("sr:tournament:","")+"_Andr";
    }


    /**
     * Toggles a tournament favourite keyed by its id, with the tournament's JSON as the value. It
     * returns true when the tournament was added and false when it was removed. If serialization
     * returns null, nothing is written but the method still returns true.
     */
    public static boolean addRemoveTournamentPreference(Tournament tournament) {
        boolean answer = false;

        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String key = tournament.getId();
        String answerId = null;
        try {
            answerId = settings.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = settings.edit();

        if (answerId != null) { // gia nei preferiti

            Log.d(TAG,"=== tournamentIsInPreference:"+key + " rimuovo dai preferiti");
            editor.remove(tournament.getId()); // rimuovo
        } else { // ancora non nei preferiti

            Log.d(TAG,"=== tournamentIsInPreference:"+key + " aggiungo ai preferiti");
            answer = true;

            String json  = fromObjectToJSONString(tournament);
            if (json!= null)
                editor.putString(key, json);
        }

        // commit writes synchronously, so the change is on disk before the method returns.
        editor.commit();

        return answer;
    }

    /**
     * Reads the competitor JSON saved by addRemoveMyCompetitor. Any exception while reading or
     * parsing, including an absent key that hands null to the parser, gives null.
     */
    public static Competitor getMyCompetitor() {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String answerId = null;
        try {
            answerId = settings.getString("COMPETITOR_PREFERITO", null);
            return fromJSONStringToCompetitor(answerId);
        } catch (Exception e) {
        }
        return null;
    }

   /**
    * Returns the value under NICKNAME, or null when it is absent or not a string.
    */
   public static String getNickname( ) {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String answerId = null;
        try {
            answerId = settings.getString("NICKNAME", null);
            return answerId;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Updates MainActivity.nickname together with the stored value, so the in-memory copy and the
     * store stay in step.
     */
    public static void saveNickname(String nickname) {

        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        MainActivity.nickname = nickname;
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("NICKNAME", nickname);
        editor.commit();
    }

    /**
     * Returns exactly the string savePassword stored under PASSWORD, or null.
     */
    public static String getPassword( ) {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String answerId = null;
        try {
            answerId = settings.getString("PASSWORD", null);
            return answerId;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Sets MainActivity.password as well as the stored value. getAllMatchPreferences masks this
     * key only in its log output.
     */
    public static void savePassword(String password) {

        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        MainActivity.password = password;
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("PASSWORD", password);
        editor.commit();
    }



    /**
     * Builds the dialog on mainActivity, so it must be called on the UI thread while that activity
     * is alive. The OK button has no listener and only dismisses.
     */
    public static void showMessage(String title, String message ) {
        new AlertDialog.Builder(SingletonObserver.getInstance().mainActivity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("OK", null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Always stores the given competitor under COMPETITOR_PREFERITO and also sets
     * MainActivity.competitor; it never toggles. When serialization returns null, putString with
     * null and remove both delete the key, so nothing stale remains.
     */
    public static void addRemoveMyCompetitor(Competitor competitor) {

        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();

        MainActivity.competitor = competitor;
        String key = "COMPETITOR_PREFERITO";
        Log.d(TAG,"=== competitorIsInPreference:"+key + " aggiungo ai preferiti");

            String json  = fromObjectToJSONString(competitor);
            if (json!= null)
                editor.putString(key, json);
            else {
                editor.putString(key,null);
                editor.remove("COMPETITOR_PREFERITO");
            }

        editor.commit();
    }

    /**
     * Returns false only the first time it is called in a given store, and at that point it writes
     * the marker. Every later call returns true until app data is cleared.
     */
    public static boolean sottoscrittaAlTopicPrincipale() {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String isTopic = null;
        try {
            isTopic = settings.getString("direttagoal_Android", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isTopic != null) {
            return true;
        }

        // first call: remember the subscription
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("direttagoal_Android", "direttagoal_Android");
        editor.commit();
        return false;
    }


    /**
     * True when any string is stored under the tournament id, the same key that
     * addRemoveTournamentPreference writes.
     */
    public static boolean tournamentIsInPreference(Tournament tournament) {

        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String key = tournament.getId();
        String answerId = null;
        try {
            answerId = settings.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (answerId != null) {
            Log.d(TAG,"=== tournamentIsInPreference:"+key + " true");
            return true;
        }
        else {
            Log.d(TAG,"=== tournamentIsInPreference:"+key + " false");
            return false;
        }
    }

    /**
     * True when any string is stored under the competitor id, the key that addRemoveTeamPreference
     * writes.
     */
    public static boolean teamIsInPreferences(Competitor competitor) {

        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String key = competitor.getId();
        String answerId = null;
        try {
            answerId = settings.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (answerId != null) {
            Log.d(TAG,"=== teamIsInPreferences:"+key + " true");
            return true;
        }
        else {
            Log.d(TAG,"=== teamIsInPreferences:"+key + " false");
            return false;
        }
    }

    /**
     * Mirrors addRemoveTournamentPreference for teams. It returns true when the competitor's JSON
     * was added under its id, and false when an existing entry was removed.
     */
    public static boolean addRemoveTeamPreference(Competitor competitor) {
        boolean answer = false;

        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String key = competitor.getId();
        String answerId = null;
        try {
            answerId = settings.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = settings.edit();

        if (answerId != null) { // gia nei preferiti

            Log.d(TAG,"=== addRemoveTeamPreference:"+key + " rimuovo dai preferiti");
            editor.remove(key); // rimuovo
        } else { // ancora non nei preferiti

            Log.d(TAG,"=== addRemoveTeamPreference:"+key + " aggiungo ai preferiti");
            answer = true;

            String json  = fromObjectToJSONString(competitor);
            if (json!= null)
                editor.putString(key, json);
        }

        editor.commit();

        return answer;
    }

    /**
     * false removes the key instead of writing false, so valueIsInPreferences falls back to its
     * default of false. true stores a real boolean.
     */
    public static void setBooleanPreferences(String preference, Boolean value) {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        if (value==false) {
            editor.remove(preference); // rimuovo
        } else {
            editor.putBoolean(preference, true); // aggiungo
        }
        editor.commit();
    }

    /**
     * A null value removes the key, following SharedPreferences.Editor's rule for putString.
     */
    public static void setStringPreferences(String preference, String value) {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(preference, value);
        editor.commit();
    }

    /**
     * Returns the stored string or null. A non-string value under the key throws inside getString,
     * the exception is logged, and the result stays null.
     */
    public static String valueStringIsInPreferences(String preference) {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String answerId = null;
        try {
            answerId =  settings.getString(preference, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answerId;
    }

    /**
     * Reads a boolean that defaults to false, paired with setBooleanPreferences.
     */
    public static boolean valueIsInPreferences(String preference) {
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        Boolean answerId = null;
        try {
            answerId =  settings.getBoolean(preference, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answerId;
    }

    /**
     * True when any string is stored under the SportEvent id, the key that
     * addRemoveMatchPreference writes.
     */
    public static boolean matchIsInPreference(SportEvent event) {

        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String key = event.getId();
        String answerId = null;
        try {
            answerId = settings.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (answerId != null) {
            Log.d(TAG,"=== matchIsInPreference:"+key + " true");
            return true;
        }
        else {
            Log.d(TAG,"=== matchIsInPreference:"+key + " false");
            return false;
        }
    }


    /**
     * Returns every entry in the store as key to value.toString(), not only matches: tournaments,
     * teams, booleans, nickname and password are all included. Only the log line masks PASSWORD;
     * the returned map holds the real value, so callers must filter by key.
     */
    public static HashMap<String, String> getAllMatchPreferences() {


        HashMap<String, String> assoc = new HashMap<>();
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : settings.getAll().entrySet()) {
            Log.d(TAG, "SOLO CHIAVE:::[" + entry.getKey() + "]");
            String valore = "PASSWORD".equals(entry.getKey()) ? "***" : entry.getValue().toString();
            Log.d(TAG, "CHIAVE:::[" + entry.getKey() + "] : Valore:::[" + valore + "]");
            assoc.put(entry.getKey(), entry.getValue().toString());
        }
        return assoc;
    }


    /**
     * Toggles a match favourite in the store and in MainActivity's in-memory state.
     * partitePreferite maps tournament id to its favourite matches, and torneiPreferite lists the
     * tournaments that have at least one favourite match. Both must agree with the store. At the
     * end the Favourites tab is rebuilt if it is showing.
     */
    public static void addRemoveMatchPreference(EventStreamElement eventStreamElement) {

        SingletonObserver so = SingletonObserver.getInstance();
        Context context = SingletonObserver.getInstance().mainActivity.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        String answerId = null;
        try {
            answerId = settings.getString(eventStreamElement.getSportEvent().getId(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = settings.edit();

        String roughtTournamntId = eventStreamElement.getSportEvent().getTournament().getId();

        // The remove path expects partitePreferite to already hold a list for this tournament. If
        // that list has only this match, the tournament is dropped from both structures; otherwise
        // only this match is removed by id.
        if (answerId != null) { // gia nei preferiti
            editor.remove(eventStreamElement.getSportEvent().getId()); // rimuovo

            // devo cerare al'interno per rimuovere il torneo eventualmente

            if (MainActivity.partitePreferite.get(roughtTournamntId).size() == 1) {
                MainActivity.partitePreferite.remove(roughtTournamntId);


               // Removing by index and then breaking straight away is what keeps this for-each
               // loop from throwing ConcurrentModificationException.
               int i = 0;
               for (Tournament torneo : MainActivity.torneiPreferite) {
                   if (torneo.getId().equalsIgnoreCase(eventStreamElement.getSportEvent().getTournament().getId()))   {
                       MainActivity.torneiPreferite.remove(i);
                       break;
                   }
                   i++;
               }

            } else {
                int i = 0;
                for (EventStreamElement partita : MainActivity.partitePreferite.get(roughtTournamntId)) {
                    if (partita.getSportEvent().getId().equalsIgnoreCase(eventStreamElement.getSportEvent().getId()))   {
                        MainActivity.partitePreferite.get(roughtTournamntId).remove(i);
                        break;
                    }
                    i++;
                }
            }

        } else { // ancora non nei preferiti

            // A match can be added only when it is scheduled for today's date, or has no usable
            // scheduled value. Otherwise the method returns before commit and before any in-memory
            // change.
            if (!checkDateIsIn(eventStreamElement.getSportEvent().getScheduled(),currentDate()))
                return;

            // The store keeps only the SportEvent's JSON, while the in-memory list keeps the whole
            // EventStreamElement.
            String json = fromObjectToJSONString(eventStreamElement.getSportEvent());
            if (json != null)
                editor.putString(eventStreamElement.getSportEvent().getId(), json);

            // devo cerare al'interno per aggiungere il torneo eventualmente

            boolean isHere = false;
            // Tournaments are matched by id, ignoring case, so each tournament appears at most
            // once in torneiPreferite.
            for (Tournament torneo : MainActivity.torneiPreferite)
                if (torneo.getId().equalsIgnoreCase(eventStreamElement.getSportEvent().getTournament().getId()))   {
                    isHere = true;
                    break;
                }

            // A new tournament is appended at the end of torneiPreferite and is not sorted.
            if (!isHere) {
                MainActivity.torneiPreferite.add(eventStreamElement.getSportEvent().getTournament());
                List<EventStreamElement> partite = new ArrayList<EventStreamElement>();
                partite.add(eventStreamElement);
                MainActivity.partitePreferite.put(roughtTournamntId, partite);
            } else {
                MainActivity.partitePreferite.get(roughtTournamntId).add(eventStreamElement);
            }
        }

        // Commits after the in-memory structures have been updated.
        editor.commit();

        // The Favourites list is rebuilt only when that tab is current and its adapter exists.
        // Otherwise it picks up the change the next time it is populated.
        if (so.currentTableVisibile== PartiteFragment.TabSwitch.PREFERITE && so.matchDataAdapter!=null)
            PartiteFragment.populateArray(PartiteFragment.TabSwitch.PREFERITE);
    }

    /**
     * Uses a new ObjectMapper on each call. It returns null on a serialization failure, and the
     * preference helpers check for null before writing.
     */
    public static String fromObjectToJSONString(Object o) {
        ObjectMapper mapper = new ObjectMapper();
        String jsonInString = null;
        try {
            jsonInString = mapper.writeValueAsString(o);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return jsonInString;
    }


    /**
     * Returns null when parsing fails with an IOException or an IllegalArgumentException. Other
     * runtime exceptions reach the caller.
     */
    public static LiveEventSubscribeResponseDTO fromJSONStringToEvent(String jsonInString) {

        ObjectMapper mapper = new ObjectMapper();
        LiveEventSubscribeResponseDTO o = null;
        try {
            o = mapper.readValue(jsonInString, LiveEventSubscribeResponseDTO.class);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return o;
    }

    /**
     * Only IOException is caught here, so other failures propagate, for example to
     * getMyCompetitor, whose own catch turns them into null.
     */
    public static Competitor fromJSONStringToCompetitor(String jsonInString) {

        ObjectMapper mapper = new ObjectMapper();
        Competitor o = null;
        try {
            o = mapper.readValue(jsonInString, Competitor.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return o;
    }


    /**
     * Logs a SELECT_CONTENT analytics event carrying the item id, item name and content type.
     */
    public static void traceEventOnFirebase(Context context,String itemId, String itemName, String contentType) {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


    /**
     * Parses a UTC scheduled time once its "+00:00" suffix is removed, and formats it in the
     * device's time zone with the given pattern. For example, "...T18:00:00+00:00" on a device at
     * UTC+2 with "HH:mm" gives "20:00". Any exception, including null input or a parse error,
     * returns "".
     */
    public static String scheduledToStringWithTimezone(String scheduled, String format) {
        try {
            // "2018-09-03T18:00:00+00:00"
            // NOTA: tutte le date inn scheduled sono UTC quindi devo metterlo a zero

            scheduled = scheduled.replace("+00:00", "");

            // The GMT calendar only carries the parsed instant. The output zone comes from
            // simple's time zone, not from this calendar.
            Calendar someCalendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));

            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dataMatch = utc.parse(scheduled);

            someCalendar.setTime(dataMatch);

            DateFormat simple = new SimpleDateFormat(format);
            TimeZone tz=TimeZone.getDefault();// the phone's timezone
            simple.setTimeZone(tz);

            return simple.format(someCalendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes the time after "T" and removes an exact ":00+00:00" suffix and the colons:
     * "...T18:30:00+00:00" gives 1830. With non-zero seconds or another offset, extra characters
     * remain and new Integer may throw. Input without exactly one "T" gives 0.
     */
    public static Integer scheduledToInt(String scheduled) {
        String[] split =  scheduled.split("T");
        Integer ora = null;
        if (split.length ==2 ) {
            String tmp = split[1];
            tmp = tmp.replace(":00+00:00","");
            tmp = tmp.replace(":","");
            ora = new Integer(tmp);
            return ora;
        }
        return 0;
    }


    /**
     * Like scheduledToInt but keeps the seconds: "...T18:30:15+00:00" gives 183015.
     */
    public static Integer lastUpdateToInt(String lastUpdated) {
        String[] split =  lastUpdated.split("T");
        Integer ora = null;
        if (split.length ==2 ) {
            String tmp = split[1];
            tmp = tmp.replace("+00:00","");
            tmp = tmp.replace(":","");
            ora = new Integer(tmp);
            return ora;
        }
        return 0;
    }



    /**
     * Reads the asset codici_fifa.json from mainActivity and joins its lines with no separator, so
     * line breaks are lost. On an IOException it returns whatever was read so far, possibly "".
     * The reader is closed in finally.
     */
    public static String readFromFIFACode() {

        BufferedReader reader = null;
        String json = "";
        SingletonObserver so = SingletonObserver.getInstance();
        try {

            reader = new BufferedReader(
                    new InputStreamReader(so.mainActivity.getAssets().open("codici_fifa.json"), "UTF-8"));

            // do reading, usually loop until end of file reading
            String mLine = reader.readLine();
            while (mLine != null) {
                json += mLine;
                mLine = reader.readLine();
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return  json;
    }


    /**
     * Sorts the given list in place by category name, which changes the caller's list. It then
     * splits the tournaments into fixed id groups and concatenates them. For example, ids 17, 8,
     * 16 and 500 come out as 16, 8, 17, 500, because the idSpain group is added before the
     * idsItaly group. Every group except rest is ordered by id, and rest by category name.
     */
    public static ArrayList<Tournament> sortTornei(List<Tournament> torneiList) {

        Collections.sort(torneiList, new SortByCategoryName());

        int ids[] =  new int[] { 16, 10618, 290 };   // INTERNATIONAL
        int ids2[] =  new int[] {7, 679, 27, 1, 10783, 11, 465};  // EUROPA
        int ids3[] =  new int[] {23, 53};
        int idsItaly[] =  new int[] {17};
        int idSpain[] =  new int[] {8};
        int idEngland[] =  new int[] { 35 };
        int idGermania[] =  new int[] { 34 };
        int idOlanda[] =  new int[] { 37 };
        int idPortogallo[] =  new int[] { 238};


        List<Tournament> first = new ArrayList<>();
        List<Tournament> second = new ArrayList<>();
        List<Tournament> third = new ArrayList<>();

        List<Tournament> sempioneA = new ArrayList<>();
        List<Tournament> sempioneS = new ArrayList<>();
        List<Tournament> sempioneE = new ArrayList<>();
        List<Tournament> sempioneG = new ArrayList<>();
        List<Tournament> sempioneO = new ArrayList<>();
        List<Tournament> sempioneP = new ArrayList<>();
        List<Tournament> rest = new ArrayList<>();

        // Each id must have the form "sr:tournament:<digits>", or new Integer throws. The groups
        // are tested in order, and the first one containing the id wins.
        for (Tournament t : torneiList) {
            Integer id = new Integer(t.getId().replace("sr:tournament:",""));
            if (contains(ids,id)) {
                first.add(t);
            } else if (contains(ids2,id)) {
                second.add(t);
            } else if (contains(ids3,id)){
                third.add(t);
            } else if (contains(idsItaly,id)){
                sempioneA.add(t);
            } else if (contains(idSpain,id)){
                sempioneS.add(t);
            } else if (contains(idEngland,id)){
                sempioneE.add(t);
            } else if (contains(idGermania,id)){
                sempioneG.add(t);
            } else if (contains(idOlanda,id)){
                sempioneO.add(t);
            } else if (contains(idPortogallo,id)){
                sempioneP.add(t);
            } else {
                rest.add(t);
            }
        }


        Collections.sort(first, new SortByIdTournament());
        Collections.sort(second, new SortByIdTournament());
        Collections.sort(third, new SortByIdTournament());

        Collections.sort(sempioneA, new SortByIdTournament());
        Collections.sort(sempioneS, new SortByIdTournament());
        Collections.sort(sempioneE, new SortByIdTournament());
        Collections.sort(sempioneG, new SortByIdTournament());
        Collections.sort(sempioneO, new SortByIdTournament());
        Collections.sort(sempioneP, new SortByIdTournament());
        // Collections.sort is stable, so tournaments in rest that share a category name keep their
        // relative order from the first sort.
        Collections.sort(rest, new SortByCategoryName());

        ArrayList<Tournament> torneiOrdinati = new ArrayList<>();
        torneiOrdinati.addAll(first);
        torneiOrdinati.addAll(second);
        torneiOrdinati.addAll(third);
        torneiOrdinati.addAll(sempioneS);
        torneiOrdinati.addAll(sempioneA);
        torneiOrdinati.addAll(sempioneE);
        torneiOrdinati.addAll(sempioneG);
        torneiOrdinati.addAll(sempioneO);
        torneiOrdinati.addAll(sempioneP);
        torneiOrdinati.addAll(rest);

        Log.d(Utility.class.getName()," --- START ---");
        for (Tournament torneo : torneiOrdinati) {
            Log.d(Utility.class.getName(),"Torneo dettagli: ["+torneo.getCategory().getName()+" - "+torneo.getName()+"]");
        }
        Log.d(Utility.class.getName()," --- END ---");

        return torneiOrdinati;
    }

    /**
     * A linear scan that stops at the first equal element. An empty array gives false.
     */
    public static boolean contains(final int[] array, final int key) {
        boolean indietro = false;
        for (int i : array) {
            if (i==key) {
                indietro = true;
                break;
            }
        }

        return indietro;
    }

    /**
     * Maps an event type code to its localized string. A null code gives "" but an unknown code
     * gives null, so callers must handle both results.
     */
    public static String getEventType(String eventType ) { // per info/eventi

        if (eventType==null)
            return "";

        SingletonObserver so = SingletonObserver.getInstance();
        switch (eventType) {
            case "match_started":
                return    so.mainActivity.getResources().getString(R.string.match_started);
            case "match_ended":
                return    so.mainActivity.getResources().getString(R.string.match_ended);
            case "period_start":
                return    so.mainActivity.getResources().getString(R.string.period_start);
            case "period_score":
                return    so.mainActivity.getResources().getString(R.string.period_score);
            case "shot_on_target":
                return    so.mainActivity.getResources().getString(R.string.shot_on_target);
            case "yellow_card":
                return    so.mainActivity.getResources().getString(R.string.yellow_card);
            case "corner_kick":
                return    so.mainActivity.getResources().getString(R.string.corner_kick);
            case "injury":
                return    so.mainActivity.getResources().getString(R.string.injury);
            case "substitution":
                return    so.mainActivity.getResources().getString(R.string.substitution);
            case "red_card":
                return    so.mainActivity.getResources().getString(R.string.red_card);
            case "offside":
                return    so.mainActivity.getResources().getString(R.string.offside);
            case "shot_saved":
                return    so.mainActivity.getResources().getString(R.string.shot_saved);
            case "free_kick":
                return    so.mainActivity.getResources().getString(R.string.free_kick);
            case "score_change":
                return    so.mainActivity.getResources().getString(R.string.score_change);
            case "video_assistant_referee":
                return    so.mainActivity.getResources().getString(R.string.video_assistant_referee);
            case "throw_in":
                return    so.mainActivity.getResources().getString(R.string.throw_in);
            case "video_assistant_referee_over":
                return    so.mainActivity.getResources().getString(R.string.video_assistant_referee_over);
            case "goal_kick":
                return    so.mainActivity.getResources().getString(R.string.goal_kick);
            case "shot_off_target":
                return    so.mainActivity.getResources().getString(R.string.shot_off_target);
            case "possible_video_assistant_referee":
                return    so.mainActivity.getResources().getString(R.string.possible_video_assistant_referee);
            case "injury_return":
                return    so.mainActivity.getResources().getString(R.string.injury_return);
            case "injury_time_shown":
                return    so.mainActivity.getResources().getString(R.string.injury_time_shown);
            case "cancelled_video_assistant_referee":
                return    so.mainActivity.getResources().getString(R.string.cancelled_video_assistant_referee);
            case "yellow_red_card":
                return    so.mainActivity.getResources().getString(R.string.yellow_red_card);
            case "penalty_awarded":
                return    so.mainActivity.getResources().getString(R.string.penalty_awarded);
            case "penalty_shootout":
                return    so.mainActivity.getResources().getString(R.string.penalty_shootout);
            case "penalty_missed":
                return    so.mainActivity.getResources().getString(R.string.penalty_missed);
            case "secondo_tempo":
                return    so.mainActivity.getResources().getString(R.string.secondo_tempo);
            case "primo_tempo":
                return    so.mainActivity.getResources().getString(R.string.primo_tempo);
            case "break_start":
                return    so.mainActivity.getResources().getString(R.string.break_start);
        }

        return null;
    }


    /**
     * Upper-cases the first letter of each word, splitting on single whitespace characters, and
     * leaves the rest of each word as it is: "abc dEf" gives "Abc DEf". Consecutive spaces produce
     * an empty word, substring then throws, and the catch returns the input unchanged. Null input,
     * or input shorter than 2 characters, is also returned as is.
     */
    public static String capitalizeWord(String str){
        try {
            if (str == null || str.length() < 2)
                return str;

            String words[] = str.split("\\s");
            String capitalizeWord = "";
            for (String w : words) {
                String first = w.substring(0, 1);
                String afterfirst = w.substring(1);
                capitalizeWord += first.toUpperCase() + afterfirst + " ";
            }
            return capitalizeWord.trim();
        } catch (Exception e) {
            // ignored
        }

        return str;
    }

    /**
     * Upper-cases the first character and lower-cases the rest: "hELLO" gives "Hello". The input
     * must be non-empty and non-null, because there is no guard before charAt(0).
     */
    public static String capitalize(final String line) {
        Log.d(TAG,""+Character.toUpperCase(line.charAt(0)));
        Log.d(TAG,""+line.substring(1).toLowerCase());
        return Character.toUpperCase(line.charAt(0)) + line.substring(1).toLowerCase();
    }


    /**
     * Maps a status code to its localized string, and any unknown code gives "". The argument must
     * be non-null, because a switch on a null String throws. Codes that begin with a digit map to
     * resource names with a leading "a", since Android resource names must be valid identifiers.
     */
    public static String getMatchStatus(String suid) {
        SingletonObserver so = SingletonObserver.getInstance();
        switch (suid) {
            case "abandoned" : return so.mainActivity.getResources().getString(R.string.abandoned);
            case "closed" : return so.mainActivity.getResources().getString(R.string.closed);
            case "live" : return so.mainActivity.getResources().getString(R.string.live);
            case "not_started" : return so.mainActivity.getResources().getString(R.string.not_started);
            case "start_delayed" : return so.mainActivity.getResources().getString(R.string.start_delayed);
            case "halftime" : return so.mainActivity.getResources().getString(R.string.halftime);
            case "delayed" : return so.mainActivity.getResources().getString(R.string.delayed);
            case "extra_time" : return so.mainActivity.getResources().getString(R.string.extra_time);
            case "awaiting_extra_time" : return so.mainActivity.getResources().getString(R.string.awaiting_extra_time);
            case "postponed" : return so.mainActivity.getResources().getString(R.string.postponed);
            case "ended" : return so.mainActivity.getResources().getString(R.string.ended);
            case "1st_extra" : return so.mainActivity.getResources().getString(R.string.a1st_extra);
            case "awaiting_penalties" : return so.mainActivity.getResources().getString(R.string.awaiting_penalties);
            case "2nd_extra" : return so.mainActivity.getResources().getString(R.string.a2nd_extra);
            case "pupenalties" : return so.mainActivity.getResources().getString(R.string.pupenalties);
            case "interrupted" : return so.mainActivity.getResources().getString(R.string.interrupted);
            case "cancelled" : return so.mainActivity.getResources().getString(R.string.cancelled);
            case "canceled" : return so.mainActivity.getResources().getString(R.string.canceled);
            case "pause" : return so.mainActivity.getResources().getString(R.string.pause);
            case "fulltime" : return so.mainActivity.getResources().getString(R.string.fulltime);
            case "overtime" : return so.mainActivity.getResources().getString(R.string.overtime);
            case "aet" : return so.mainActivity.getResources().getString(R.string.aet);
            case "ap" : return so.mainActivity.getResources().getString(R.string.ap);
            case "1st_half" : return so.mainActivity.getResources().getString(R.string.a1st_half);
            case "2nd_half" : return so.mainActivity.getResources().getString(R.string.a2nd_half);
        }
         return "";
    }

    /**
     * Picks the text shown in a match row. When a clock is present, the minute plus an apostrophe
     * is used, for example "67'", or the match status if the minute is null. Without a clock, the
     * match status is used. If the text is still empty, the general status follows, and
     * "not_started" is replaced by the local kick-off time. With no status object at all, it shows
     * the kick-off time or "".
     */
    public static String setTime(SportEvent event, SportEventStatus sportEventStatus) {
        String time = "";

        if (sportEventStatus != null) {
            if (sportEventStatus.getClock() != null) {
                String matchTime = sportEventStatus.getClock().getMatchTime();

                time = matchTime + "'";

                if (matchTime == null && sportEventStatus.getMatchStatus() != null) {
                    time = getMatchStatus(sportEventStatus.getMatchStatus());
                }

                sportEventStatus.getClock().getAdditionalProperties();
            } else {
                if (sportEventStatus.getMatchStatus() != null) {
                    time = getMatchStatus(sportEventStatus.getMatchStatus());
                }
            }

            if (time.equalsIgnoreCase("") && sportEventStatus.getStatus() != null) {
                time = getMatchStatus(sportEventStatus.getStatus());
            }

            // This runs last, so it overrides whatever was chosen above. For example,
            // "not_started" with a scheduled time of "...T18:00:00+00:00" on a UTC+1 device shows
            // "19:00".
            if ("not_started".equalsIgnoreCase(sportEventStatus.getStatus()) && event.getScheduled() != null) {
                time = Utility.scheduledToStringWithTimezone(event.getScheduled(), "HH:mm");
            }
        } else {
            if (event.getScheduled() != null) {
                time = Utility.scheduledToStringWithTimezone(event.getScheduled(), "HH:mm");
            }
        }
        return time;
    }
}
