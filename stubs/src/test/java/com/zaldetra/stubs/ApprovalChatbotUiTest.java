package com.zaldetra.stubs;

import static org.testng.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.testng.annotations.Test;

/** The stand-in web UI's approval console and chatbot window, driven by UIBaseTest classes as UiTest drives its own. */
public class ApprovalChatbotUiTest extends HostTest {

    private final String[] ids = ApprovalChatbotSamples.ids;

    @Test
    public void approvalConsole() throws Exception {
        definition("Claim", field("Character", 8, "Description"), field("Attachment", 536870913, "Receipt"));
        String[] names = { "Broken chair", "New desk", "Lamp", "Monitor" };
        for (int i = 0; i < names.length; i++) {
            ids[i] = record("Claim", "'8':{'id':8,'value':'" + names[i] + "'},'536870913':{'id':536870913,'value':'r.pdf'}");
            command("{'command':'Create','formName':'standardlib:Claim','requestID':'" + ids[i] + "','assignToApprovers':'"
                    + (i == 0 ? "Demo,Mary" : "Demo") + "'}");
        }
        post("rx/application/user", "{'loginName':'Mary','password':'pw'}");
        post("rx/application/view/viewdefinition", "{'name':'standardlib:Approvals','guid':'approvals','componentDefinitions':[{'resourceType':"
                + "'com.zaldetra.arsys.rx.services.view.domain.ViewComponentDefinition','guid':'console','type':"
                + "'com-bmc-arsys-rx-approval-ap-approval-console'}]}");
        run(ApprovalChatbotSamples.Console.class);
    }

    @Test
    public void chatbotWindow() throws Exception {
        post("rx/application/chat/chatdefinition", "{'resourceType':'com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition',"
                + "'name':'standardlib:Bot','guid':'bot','intentDefinitions':[{'name':'print','examples':['printer broken']},{'name':'slow',"
                + "'examples':['laptop slow']}],'dialogNodeDefinitions':[{'intent':'print','response':'Restart it.'},"
                + "{'intent':'slow','response':'Try a reboot.'}]}");
        post("rx/application/command", "{'resourceType':'com.zaldetra.arsys.rx.application.chat.command.TrainChatDefinitionCommand'}");
        definition("Article", field("Character", 8, "Description"), field("DateTime", 536870913, "Modified"),
                field("Integer", 536870914, "Rating"));
        record("Article", "'8':{'id':8,'value':'Printer on fire'},'536870913':{'id':536870913,'value':'2018-03-01T10:00:00Z'},"
                + "'536870914':{'id':536870914,'value':'4'}");
        record("Article", "'8':{'id':8,'value':'Printer paper low'},'536870914':{'id':536870914,'value':'2'}");
        definition("Request", field("Character", 8, "Description"), field("DateTime", 536870913, "Created"),
                field("DateTime", 536870914, "Modified"));
        ids[0] = record("Request", "'8':{'id':8,'value':'Laptop is slow'},'536870913':{'id':536870913,'value':"
                + "'2020-01-02T09:15:30Z'},'536870914':{'id':536870914,'value':'2020-01-03T17:00:00Z'}");
        run(ApprovalChatbotSamples.Chat.class);
    }

    private void run(Class<?> sample) throws Exception {
        Path drivers = Paths.get("drivers").toAbsolutePath();
        if (!Files.exists(drivers.resolve("chromedriver.exe"))) {
            Files.createDirectories(drivers);
            Files.createSymbolicLink(drivers.resolve("chromedriver.exe"), Paths.get("/usr/bin/chromedriver"));
        }
        FrameworkTest.configure(host, "browser=GC", "driversLocation=" + drivers, "browserArguments=" + UiTest.BROWSER_ARGUMENTS);
        ApprovalChatbotSamples.api = this::api;
        FrameworkTest.run(sample);
    }

    private void definition(String name, String... fields) {
        post("rx/application/record/recorddefinition", "{'resourceType':'com.zaldetra.arsys.rx.services.record.domain."
                + "RegularRecordDefinition','name':'standardlib:" + name + "','fieldDefinitions':[" + String.join(",", fields) + "]}");
    }

    private static String field(String type, int id, String name) {
        return "{'resourceType':'com.zaldetra.arsys.rx.standardlib.record." + type + "FieldDefinition','id':" + id + ",'name':'"
                + name + "','fieldOption':'OPTIONAL'}";
    }

    /** Stores a record; its id. */
    private String record(String definition, String fields) {
        Response created = post("rx/application/record/recordinstance", "{'recordDefinitionName':'standardlib:" + definition
                + "','fieldInstances':{" + fields + "}}");
        return created.getLocation().getPath().replaceAll(".*/", "");
    }

    private void command(String json) {
        post("rx/application/command", json.replace("{", "{'resourceType':'com.zaldetra.arsys.rx.approval.application.command."
                + "ApprovalServerCommand',"));
    }

    private Response post(String path, String json) {
        Response response = api(path).request().header("default-bundle-scope", "standardlib").post(Entity.json(json.replace('\'', '"')));
        assertTrue(response.getStatus() < 300, path + ": " + response.readEntity(String.class));
        return response;
    }
}
