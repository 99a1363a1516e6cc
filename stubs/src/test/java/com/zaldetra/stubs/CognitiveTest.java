package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import com.zaldetra.arsys.rx.application.cognitive.command.AutomaticCategorySuggestionCommand;
import com.zaldetra.arsys.rx.application.cognitive.command.PingCognitiveServiceCommand;
import com.zaldetra.arsys.rx.application.cognitive.command.TrainCognitiveServiceCommand;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.cognitive.domain.ClassifiedClass;

import java.util.List;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;

import org.testng.annotations.Test;

/** The cognitive commands need a licence: each is refused through HTTP, then its body runs behind the check. */
public class CognitiveTest extends HostTest {

    private static final String COMMANDS = "com.zaldetra.arsys.rx.application.cognitive.command.";

    private static final String DATA_SET = "Ticket categories";

    @Test(priority = -1)
    public void trainCognitiveServiceCommandIsRefusedThenTrainsTheDataSet() throws Exception {
        assertRefused("TrainCognitiveServiceCommand\",\"trainingDataSetName\":\"" + DATA_SET);
        assertEquals(messageNumber(() -> suggest("printer")), 12109);
        TrainCognitiveServiceCommand train = new TrainCognitiveServiceCommand();
        train.setTrainingDataSetName(DATA_SET);
        runBody(train);
        assertEquals(suggest("printer").get(0).getClassName(), "Hardware");
        train.setTrainingDataSetName("No such set");
        assertEquals(messageNumber(() -> runBody(train)), 12110);
    }

    @Test
    public void automaticCategorySuggestionCommandIsRefusedThenRanksTheCategories() throws Exception {
        assertRefused("AutomaticCategorySuggestionCommand\",\"trainingDataSetName\":\"" + DATA_SET
                + "\",\"textToClassify\":\"printer");
        TrainCognitiveServiceCommand train = new TrainCognitiveServiceCommand();
        train.setTrainingDataSetName(DATA_SET);
        runBody(train);
        List<ClassifiedClass> classes = suggest("I forgot the password of my laptop");
        assertEquals(classes.get(0).getClassName(), "Access");
        assertEquals(classes.get(0).getConfidence(), 4 / 7.0, 1e-9);
        assertEquals(classes.get(1).getClassName(), "Hardware");
        assertEquals(classes.get(1).getConfidence(), 3 / 7.0, 1e-9);
    }

    @Test
    public void pingCognitiveServiceCommandIsRefusedThenChecksTheCredentials() throws Exception {
        assertRefused("PingCognitiveServiceCommand\",\"userName\":\"cognitive\",\"password\":\"cognitive-secret");
        PingCognitiveServiceCommand ping = new PingCognitiveServiceCommand();
        ping.setUserName("cognitive");
        ping.setPassword("cognitive-secret");
        runBody(ping);
        ping.setPassword("wrong");
        assertEquals(messageNumber(() -> runBody(ping)), 12123);
    }

    private void assertRefused(String commandJson) {
        javax.ws.rs.core.Response response = api("rx/application/command").request(MediaType.APPLICATION_JSON)
                .post(Entity.json("{\"resourceType\":\"" + COMMANDS + commandJson + "\"}"));
        assertEquals(response.getStatus(), 403);
        assertTrue(response.readEntity(String.class).contains("needs a licence (Application)"));
    }

    @SuppressWarnings("unchecked")
    private static List<ClassifiedClass> suggest(String text) throws Exception {
        AutomaticCategorySuggestionCommand suggest = new AutomaticCategorySuggestionCommand();
        suggest.setTrainingDataSetName(DATA_SET);
        suggest.setTextToClassify(text);
        runBody(suggest);
        return (List<ClassifiedClass>) suggest.buildResponse(null, null).getEntity();
    }

    /** Runs the command's own body, the static executeBody that its licence check guards. */
    private static void runBody(Object command) throws Exception {
        Bodies.run(command.getClass(), "executeBody", command, null, null);
    }

    private static int messageNumber(org.testng.Assert.ThrowingRunnable call) {
        return expectThrows(RxException.class, call).getFirstMessageNum();
    }
}
