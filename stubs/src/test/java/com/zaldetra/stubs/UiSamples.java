package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import com.zaldetra.arsys.rx.application.admin.AdminSettingsResource;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition;
import com.zaldetra.rx.test.framework.BaseTestGiven;
import com.zaldetra.rx.test.framework.UIBaseTest;
import com.zaldetra.rx.test.framework.WebClient;
import com.zaldetra.rx.test.framework.elements.ApplicationGlobalHeader;
import com.zaldetra.rx.test.framework.elements.ButtonField;
import com.zaldetra.rx.test.framework.elements.RXDataField;
import com.zaldetra.rx.test.framework.elements.RecordGridField;
import com.zaldetra.rx.test.framework.elements.RecordGridFiltersElement;
import com.zaldetra.rx.test.framework.elements.RichTextField;
import com.zaldetra.rx.test.framework.pages.ApplicationSettingsPage;
import com.zaldetra.rx.test.framework.pages.BasePage;
import com.zaldetra.rx.test.framework.pages.LoginPage;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;
import com.zaldetra.rx.test.framework.utils.web.SearchOrderType;
import com.zaldetra.rx.test.framework.utils.web.UserMessagingNotificationDialog;
import com.zaldetra.rx.test.framework.utils.web.UserMessagingViewAllDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

import org.testng.annotations.Test;

/** UI test classes as a test author writes them with the framework; UiTest runs them against the host. */
final class UiSamples {

    static Function<String, WebTarget> api;

    private UiSamples() {
    }

    public static class Steps extends BaseTestGiven<Steps> {
    }

    public abstract static class OnStandardLib extends UIBaseTest<Steps, Steps, Steps> {
        @Override
        public String getApplicationName() {
            return "standardlib";
        }
    }

    public static class SignIn extends OnStandardLib {
        @Test
        public void opensLogsInAcceptsTheLicenceAndLogsOut() throws Exception {
            openApplication();
            LoginPage login = new LoginPage(driver, null);
            assertTrue(login.isLoaded());
            login.login("Demo", "wrong");
            assertTrue(login.getAllErrorMessages().get(0).contains("Authentication failed"), login.getAllErrorMessages().toString());
            login.login("Demo", "P@ssw0rd");
            assertTrue(login.isLoggedIn());
            assertFalse(login.isLoaded());
            WebClient client = new WebClient(driver, adminServer, null, homeURL);
            assertTrue(client.logout().isLoaded());
        }
    }

    /** The header's profile menu and application switcher; the switcher's list is a licensed data page. */
    public static class Header extends OnStandardLib {
        @Test
        public void listsTheProfileMenuAndSwitchesApplications() throws Throwable {
            openApplication();
            LoginPage page = new LoginPage(driver, null);
            page.login("Demo", "P@ssw0rd");
            ApplicationGlobalHeader header = page.header();
            assertEquals(header.getUserProfileMenuItemNames(), Collections.singletonList("Sign Out"));
            assertTrue(header.isApplicationDropDownDisplayed());
            assertEquals(header.getAllApplicationNamesFromSwitcher(), Collections.emptyList());
            assertTrue(page.getAllErrorMessages().stream().anyMatch(m -> m.contains("BundleDescriptorDataPageQuery.execute() needs a licence")));
            UiTest.answerRefusedCalls(driver);
            assertEquals(header.getAllApplicationNamesFromSwitcher(), Collections.singletonList("standardlib"));
            page.waitForAllErrorMessagesToDisappear();
            driver.get(homeURL.replace("#/standardlib", "#/other"));
            AngularJs.waitForAngularRequestsToFinish(driver); // the header is drawn again for the other application
            header.selectFromApplicationNames("standardlib");
            assertTrue(page.getCurrentURL().endsWith("#/standardlib"), page.getCurrentURL());
        }
    }

    /**
     * The record editor through the page class CreateViewDefinitionSupportClass wrote for the view ItemEditor (UiTest
     * compiled it into com.zaldetra.stubs.generated; a test compiled beforehand calls it by its method names).
     */
    public static class Editor extends OnStandardLib {
        @Test
        public void fillsEveryFieldAndSavesTheRecord() throws Throwable {
            WebClient client = new WebClient(driver, adminServer, null, homeURL);
            BasePage<?> page = client.openApplication(homeURL + "/view/ItemEditor", "Demo", "P@ssw0rd");
            assertEquals(page.getClass().getName(), "com.zaldetra.stubs.generated.ItemEditor");
            assertTrue(page.isLoaded());
            RichTextField intro = get(page, "RT_intro");
            assertEquals(intro.getParagraphFormatHeading2(), Collections.singletonList("New item"));
            assertEquals(intro.getBoldTextStyle(), Collections.singletonList("every"));
            UiTest.answerRefusedCalls(driver); // the associations' candidates, a licensed data page
            Object editor = get(page, "Item");
            Path file = Files.write(Files.createTempFile("note", ".txt"), "hello".getBytes());
            Object[] values = { "Name", "Widget", "Notes", "Blue and round", "Count", "12x", "Price", "9.95", "Weight",
                    "0.25", "Due", "2024-05-01", "At", "09:30:PM", "When", "2024-05-02,10:15:AM", "Status", "Done",
                    "Colour", "Red", "Colours", Arrays.asList("Blue", "Red"), "Urgent", true, "File", file.toFile(),
                    "Main_tag", "Green", "Tags", Arrays.asList("Red", "Blue") };
            for (int i = 0; i < values.length; i += 2) {
                UiSamples.<RXDataField>get(editor, (String) values[i]).setData(values[i + 1]);
            }
            for (int i = 0; i < values.length; i += 2) { // the attachment field shows the file's name
                assertEquals(UiSamples.<RXDataField>get(editor, (String) values[i]).getData(),
                        "File".equals(values[i]) ? file.getFileName().toString() : values[i + 1]);
            }
            ButtonField save = get(editor, "Save");
            save.click();
            assertTrue(page.getAllErrorMessages().contains("Count: 12x is not a valid integer."),
                    page.getAllErrorMessages().toString());
            UiSamples.<RXDataField>get(editor, "Count").setData(12);
            save.click();
            assertEquals(page.getSuccessMessages(), Collections.singletonList("Record saved."));
            String id = page.getCurrentURL().replaceFirst(".*[?]id=", "");
            Map<?, ?> fields = (Map<?, ?>) api.apply("rx/application/record/recordinstance/standardlib:Item/" + id).request()
                    .get(Map.class).get("fieldInstances");
            assertEquals(IntStream.rangeClosed(8, 19).mapToObj(f -> ((Map<?, ?>) fields.get(String.valueOf(f))).get("value"))
                    .collect(Collectors.toList()), Arrays.asList("Widget", "Blue and round", "12", "9.95", "0.25", "2024-05-01",
                            "21:30:00", "2024-05-02T10:15:00", "1", "Red", "Blue;Red", "true"));
            assertEquals(api.apply("rx/application/record/attachment/standardlib:Item/" + id + "/20").request()
                    .get(String.class), "hello");
            assertEquals(linked("standardlib:ItemTags", id) + linked("standardlib:ItemMainTag", id),
                    "[{8=Blue}, {8=Red}][{8=Green}]");
            driver.navigate().refresh(); // the saved record reopened shows the records it links
            UiTest.answerRefusedCalls(driver);
            assertEquals(UiSamples.<RXDataField>get(editor, "Main_tag").getData() + " " + UiSamples.<RXDataField>get(editor,
                    "Tags").getData(), "Green [Red, Blue]");

            // a tag is the main tag of one item (ONE_TO_MANY): the REST layer refuses a second, the page shows it
            driver.get(homeURL + "/view/ItemEditor");
            UiTest.answerRefusedCalls(driver);
            UiSamples.<RXDataField>get(editor, "Main_tag").setData("Green");
            UiSamples.<ButtonField>get(editor, "Save").click();
            assertTrue(page.getAllErrorMessages().contains("Association cardinality."), page.getAllErrorMessages().toString());
        }
    }

    /**
     * The grid of the view Tasks (55 tasks: two pages of RecordInstanceDataPageQuery, a licensed data page whose rows
     * the test hands the page), its toolbar, filters, and the confirm dialog of its Delete button.
     */
    public static class Grid extends OnStandardLib {
        @Test
        public void showsSearchesSortsSelectsFiltersAndDeletesTasks() throws Throwable {
            driver.get(homeURL + "/view/Tasks");
            login("Demo", "P@ssw0rd");
            LoginPage page = new LoginPage(driver, null);
            assertEquals(page.getAllErrorMessages(), Collections.singletonList("The call RecordInstanceDataPageQuery.execute()"
                    + " needs a licence (Application) that this host does not grant."));
            UiTest.answerRefusedCalls(driver);
            RecordGridField grid = new RecordGridField(driver, "tasks", null);
            assertEquals(grid.getColumnNames(), Arrays.asList("Name", "Status", "Count"));
            List<String> names = grid.getAllValuesFromColumn("Name");
            assertEquals(names.size(), 55);
            assertEquals(names.get(54), "Task 55");

            grid.setSearchValue("task 1");
            assertEquals(grid.getAllValuesFromColumn("Name"), names.subList(9, 19));
            grid.clickOnColumnHeader("Count");
            UiTest.answerRefusedCalls(driver); // sorted by the REST layer
            assertEquals(grid.getSearchOrder("Count"), SearchOrderType.ASCENDING);
            assertEquals(grid.getAllValuesFromColumn("Count").subList(0, 2), Arrays.asList("81", "82"));
            grid.selectGridRow(0);
            assertTrue(grid.isGridRowSelected(0));
            assertEquals(grid.getTextLabelOnToolbar(), "1 selected");
            grid.selectAllGridRows();
            assertEquals(grid.getTextLabelOnToolbar(), "10 selected");
            grid.deselectAllGridRows();
            grid.setSearchValue("");

            grid.deselectCheckBoxInVisibleColumns(2);
            assertEquals(grid.getColumnNames(), Arrays.asList("Name", "Status"));
            assertEquals(grid.getSelectedVisibleColumnNames(), new HashSet<>(Arrays.asList("Name", "Status")));
            grid.selectAllVisibleColumns();
            assertEquals(grid.getColumnNames().size(), 3);

            RecordGridFiltersElement filters = grid.openFilter();
            assertEquals(filters.getAvailableFilters(), Arrays.asList("Name", "Status", "Count"));
            filters.selectCheckBoxes(Collections.singletonList("Done"), "Status");
            filters.applyFilter();
            assertEquals(grid.getAppliedFilters(), Collections.singletonList("Status: Done"));
            assertEquals(grid.getAllValuesFromColumn("Name").size(), 11);
            grid.removeFilterTag("Status");
            assertEquals(grid.getAppliedFilters(), Collections.emptyList());
            grid.openFilter().applyFilter(); // the removed filter stays off
            assertEquals(grid.getAppliedFilters(), Collections.emptyList());
            assertEquals(grid.getAllValuesFromColumn("Name").size(), 55);

            grid.setSearchValue("Task 07");
            grid.selectGridRow(0);
            grid.clickOnButtonOnToolbar("Delete");
            assertEquals(page.getModalDialogMessage(), "Delete 1 record(s)?");
            page.clickCancelButton();
            grid.clickOnButtonOnToolbar("Delete");
            page.clickOkButton();
            assertEquals(page.getSuccessMessages(), Collections.singletonList("Records deleted."));
            UiTest.answerRefusedCalls(driver);
            assertEquals(grid.getAllValuesFromColumn("Name"), Collections.emptyList());
        }
    }

    /** The header's menu (the shell view's items and groups) and the views it opens, as WebClient finds them. */
    public static class Menus extends OnStandardLib {
        @Test
        public void listsAndOpensMenuItemsAndGroupsAndKnowsTheCurrentView() throws Exception {
            WebClient client = new WebClient(driver, adminServer, null, homeURL);
            assertNull(client.openApplication(homeURL, "Demo", "P@ssw0rd")); // Home has no page class
            assertEquals(client.getAllOpenViews(), Collections.singletonList("standardlib:Home"));
            ApplicationGlobalHeader header = new LoginPage(driver, null).header();
            assertEquals(header.getPresentMenuItemNames(), Arrays.asList("Home", "Tasks"));
            assertEquals(header.getPresentMenuGroupNames(), Collections.singletonList("Records"));
            assertEquals(header.getPresentItemsFromMenuGroup("Records"), Arrays.asList("New item", "All tasks"));
            header.clickSubMenuItem("Records", "New item");
            BasePage<?> view = client.getCurrentView();
            assertEquals(view.getClass().getSimpleName(), "ItemEditor");
            header.clickMenuItem("Tasks");
            assertFalse(view.isLoaded());
            assertEquals(client.getAllOpenViews(), Collections.singletonList("standardlib:Tasks"));
        }
    }

    /** The notifications of the header: the user messages the host sent Demo, dismissed through the REST layer. */
    public static class Messaging extends OnStandardLib {
        @Test
        public void countsListsDismissesAndShowsAllNotifications() throws Exception {
            for (String action : new String[] { "create", "delete" }) {
                api.apply("rx/application/telemetry/notification/config").request().post(Entity.json("{\"domain\":"
                        + "\"texttemplate\",\"action\":\"" + action + "\"}"));
            }
            api.apply("rx/application/texttemplate").request().post(Entity.json("{\"templateName\":\"Hi\",\"text\":\"Hi\"}"));
            api.apply("rx/application/texttemplate/Hi").request().delete();
            openApplication();
            login("Demo", "P@ssw0rd");
            LoginPage page = new LoginPage(driver, null);
            assertEquals(page.getNotificationsQuantity(), 2);
            UserMessagingNotificationDialog<LoginPage> dialog = page.clickNotification();
            List<String> subjects = Arrays.asList("Notification: texttemplate delete", "Notification: texttemplate create");
            assertEquals(dialog.getReceivedNotificationsContent(), subjects);
            dialog.dismissAllNotifications();
            page.waitForExecutionComplete();
            assertEquals(page.getNotificationsQuantity(), 0);
            UserMessagingViewAllDialog<LoginPage> all = dialog.clickViewAll();
            assertEquals(all.getActiveNotificationsGroupLabel() + "/" + all.getDismissedNotificationsGroupLabel(),
                    "Active/Dismissed");
            assertEquals(all.getDismissedNotificationsContent(), subjects);
            assertEquals(all.clickClose(), page);
            assertEquals(api.apply("rx/application/datapage").queryParam("dataPageType", "com.zaldetra.arsys.rx.application."
                    + "usermessage.datapage.UserMessageDataPageQuery").queryParam("20002", "Demo").queryParam("7", "2")
                    .queryParam("pageSize", -1).queryParam("startIndex", 0).request().get(Map.class).get("totalSize"), 2);
        }
    }

    /** The application settings: the admin components (stored behind the licence check) as a tree. */
    public static class Settings extends OnStandardLib {
        @Test
        public void opensFiltersAndWalksTheSettingsTree() throws Throwable {
            for (String[] nameAndParent : new String[][] { { "Email", null }, { "Mailbox", "Email" }, { "Phone", null } }) {
                AdminComponentDefinition component = new AdminComponentDefinition();
                component.setComponentName(nameAndParent[0]);
                component.setParentComponentName(nameAndParent[1]);
                Bodies.run(AdminSettingsResource.class, "createComponentDefinition_aroundBody168", new AdminSettingsResource(),
                        component, Bodies.uriInfo(""), null);
            }
            openApplication();
            login("Demo", "P@ssw0rd");
            ApplicationSettingsPage settings = new LoginPage(driver, null).openApplicationConfiguration();
            assertTrue(settings.isLoaded());
            assertTrue(settings.getAllErrorMessages().contains("The call AdminComponentDataPageQuery.execute() needs a "
                    + "licence (Application) that this host does not grant."), settings.getAllErrorMessages().toString());
            UiTest.answerRefusedCalls(driver);
            settings.openSettings();
            assertTrue(settings.selectConfigurationNode(new ArrayList<>(Arrays.asList("Email", "Mailbox"))));
            assertFalse(settings.selectConfigurationNode(new ArrayList<>(Arrays.asList("Email", "Fax"))));
            settings.filterSettings("pho");
            assertEquals(settings.getSettingsFilter(), "pho");
            assertEquals(driver.findElements(By.cssSelector("#tree li")).stream().filter(WebElement::isDisplayed)
                    .map(WebElement::getText).collect(Collectors.toList()), Collections.singletonList("Phone"));
            settings.clearSettingsFilter();
            assertEquals(driver.findElements(By.cssSelector("#tree li")).stream().filter(WebElement::isDisplayed).count(), 3L);
        }
    }

    /** Field 8 of the tags the association links to the item. */
    static String linked(String association, String item) {
        return api.apply("rx/application/datapage").queryParam("dataPageType", "com.zaldetra.arsys.rx.application."
                + "association.datapage.AssociationInstanceDataPageQuery").queryParam("associationDefinition", association)
                .queryParam("associatedRecordInstanceId", item).queryParam("nodeToQuery", "nodeB")
                .queryParam("propertySelection", "8").queryParam("sortBy", "8").queryParam("pageSize", -1)
                .queryParam("startIndex", 0).request().get(Map.class).get("data").toString();
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String method) throws Exception {
        return (T) owner.getClass().getMethod(method).invoke(owner);
    }
}
