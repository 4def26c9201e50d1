/*
 * Checks two Utility rules without starting the activity. encryptBase64 and decryptBase64 must
 * round-trip text, including accented letters and the euro sign, and decrypt must leave
 * never-encrypted text as it is. getInfoPlayerFromTransferMarkt must fill a Player's id, social
 * links and titles from the StubServer's sample data, and must leave a player whose name the
 * search misses unchanged.
 */
package com.zalnodex.direttagoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.zalnodex.direttagoal.dtos.statistics.Player;
import com.zalnodex.direttagoal.dtos.statistics.SocialMedia;
import com.zalnodex.direttagoal.dtos.statistics.Titoli;
import com.zalnodex.direttagoal.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the chat and the player screen rest on: message encryption, the Transfermarkt parse. */
@RunWith(RobolectricTestRunner.class)
public class ChatPlayerRulesTest {

    @Test
    public void chatTextComesBackAndPlainTextPassesThrough() {
        for (String text : new String[]{"Ciao", "Perché è già 2-1? Che partita, tutto lo stadio in piedi per l'ultimo quarto d'ora €"}) {
            String stored = Utility.encryptBase64(text);
            // The stored form must differ from the input, so an encrypt that returned its argument
            // would fail here.
            assertNotEquals(text, stored);
            assertEquals(text, Utility.decryptBase64(stored));
        }
        // text never encrypted comes back as it is
        assertEquals("Forza Inter!", Utility.decryptBase64("Forza Inter!"));
    }

    @Test
    public void transfermarktProfileFillsThePlayer() throws Exception {
        try (StubServer server = new StubServer("stubs/server/sample-data.json")) {
            Player galli = new Player();
            galli.setName("Stefano Galli");
            Utility.getInfoPlayerFromTransferMarkt(galli);
            // its market values: MatchDetailTest checks them as saved
            assertEquals("410233", galli.getIdTransfermarkt());
            StringBuilder found = new StringBuilder();
            // Both lists are flattened into one string, one item per line, so a missing item, an
            // extra item or a wrong order shows up in a single compare.
            for (SocialMedia s : galli.getSocialMedia()) found.append(s.getNome()).append(' ').append(s.getUrl()).append('\n');
            for (Titoli t : galli.getTitoli()) found.append(t.getTitolo()).append(' ').append(t.getNumero()).append(' ').append(t.getImmagine()).append('\n');
            assertEquals("Instagram https://www.instagram.com/stefano.galli1/\nTwitter https://twitter.com/stefanogalli\n"
                    + "Campione d'Italia 1 https://www.transfermarkt.it/images/erfolge/scudetto.png\n"
                    + "Vincitore Coppa Italia 2 https://www.transfermarkt.it/images/erfolge/coppa.png\n", found.toString());

            // not found by the search: the player stays as it was
            Player unknown = new Player();
            unknown.setName("Mario Sconosciuto");
            Utility.getInfoPlayerFromTransferMarkt(unknown);
            // Both fields are expected to be null rather than empty: a failed search writes
            // nothing to the player.
            assertNull(unknown.getValoreMercato());
            assertNull(unknown.getSocialMedia());
        }
    }
}
