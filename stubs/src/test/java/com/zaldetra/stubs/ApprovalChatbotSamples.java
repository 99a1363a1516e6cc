package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import com.zaldetra.rx.test.framework.elements.ApprovalConsole;
import com.zaldetra.rx.test.framework.pages.ChatbotApplicationPage;
import com.zaldetra.rx.test.framework.pages.ChatbotArticlePage;
import com.zaldetra.rx.test.framework.pages.LoginPage;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.ws.rs.client.WebTarget;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.annotations.Test;

/** UI test classes of the approval console and the chatbot window; ApprovalChatbotUiTest runs them against the host. */
final class ApprovalChatbotSamples {

    static Function<String, WebTarget> api;

    /** The ids of the records the test stored. */
    static String[] ids = new String[4];

    private ApprovalChatbotSamples() {
    }

    public static class Console extends UiSamples.OnStandardLib {
        @Test
        public void approvesRejectsHoldsReassignsCommentsAndAsks() throws Throwable {
            openApplication();
            new LoginPage(driver, null).login("Demo", "P@ssw0rd");
            driver.get(homeURL + "/view/Approvals");
            ApprovalConsole console = new ApprovalConsole(driver, "console", null);
            AngularJs.waitForAngularRequestsToFinish(driver);
            assertEquals(console.getRequestCount(), 4);
            console.deselectRecordDefinitionByIndex(0);
            console.deselectRecordDefinitionBasedOnUniqueCellValue("Request", ids[1]);
            assertTrue(driver.findElements(By.cssSelector(".ui-grid-row-selected")).isEmpty());

            console.selectRecordDefinitionBasedOnUniqueCellValue("Request", ids[0]);
            console.initiateAndEnterCommentsDialog("Looks fine");
            console.initiateQuestionDialogAndAddQuestion("Mary", "Is it urgent?");
            AngularJs.waitForAngularRequestsToFinish(driver);
            assertEquals(console.getRequestFieldNames() + "=" + console.getRequestFieldValues(), "[Description]=[Broken chair]");
            assertEquals(table(console.getApproversTableContents(), 2), "[[Demo, Pending], [Mary, Pending]]");
            assertEquals(table(console.getCommnetsTableContents(), 2), "[[Demo, Looks fine]]");
            assertEquals(table(console.getQuestionsTableContents(), 3), "[[Demo, Mary, Is it urgent?]]");
            assertEquals(table(console.getAttachementTableContents(), 2), "[[Receipt, r.pdf]]");

            console.performAction("Approve");
            AngularJs.waitForAngularRequestsToFinish(driver);
            console.selectRecordDefinitionBasedOnUniqueCellValue("Request", ids[1]);
            console.performAction("Reject");
            console.setRejectionReason("Too costly");
            AngularJs.waitForAngularRequestsToFinish(driver);
            console.selectRecordDefinitionBasedOnUniqueCellValue("Request", ids[2]);
            console.performAction("Hold");
            AngularJs.waitForAngularRequestsToFinish(driver);
            console.selectRecordDefinitionBasedOnUniqueCellValue("Request", ids[3]);
            console.initiateReassignDialogAndAssign("Mary");
            AngularJs.waitForAngularRequestsToFinish(driver);
            assertEquals(console.getRequestCount(), 0);
            assertEquals(statuses("Demo"), "{0=Approved, 1=Rejected, 2=On Hold}");
            assertEquals(statuses("Mary"), "{0=Pending, 3=Pending}");

            console.clickOnTab("Rejected");
            console.selectRecordDefinitionBasedOnUniqueCellValue("Request", ids[1]);
            assertEquals(table(console.getCommnetsTableContents(), 2), "[[Demo, Too costly]]");
            console.selectMoreViewOptions("All approvals");
            assertEquals(console.getRequestCount(), 1);
            console.openVisibleColumnsDropDown();
            console.deselectCheckBoxInVisibleColumnsMenuByText("Record Definition");
            assertEquals(driver.findElements(By.cssSelector(".ui-grid-header-cell-label")).stream().map(WebElement::getText)
                    .collect(Collectors.toList()), Arrays.asList("Request", "Approver", "Status"));
            assertEquals(expectThrows(AssertionError.class, () -> console.selectCheckBoxInVisibleColumnsMenuByText("Nope"))
                    .getMessage(), "Nope column is not present.");
        }

        /** The signatures of an approver, as the index of their claim = status. */
        private static String statuses(String approver) {
            Map<Integer, Object> statuses = new TreeMap<>();
            for (Object row : (List<?>) api.apply("rx/application/datapage").queryParam("dataPageType",
                    "com.zaldetra.arsys.rx.approval.application.datapage.SignatureDetailDataPageQuery").queryParam("pageSize", -1)
                    .queryParam("startIndex", 0).queryParam("approver", approver).request().get(Map.class).get("data")) {
                statuses.put(Arrays.asList(ids).indexOf(((Map<?, ?>) row).get("request")), ((Map<?, ?>) row).get("status"));
            }
            return statuses.toString();
        }

        private static String table(String[][] rows, int columns) {
            return Arrays.stream(rows).map(row -> Arrays.asList(row).subList(0, columns).toString()).collect(Collectors.toList()).toString();
        }
    }

    public static class Chat extends UiSamples.OnStandardLib {
        @Test
        public void answersAndListsTheRecordsFound() throws Throwable {
            ChatbotApplicationPage chat = new ChatbotApplicationPage(driver, null);
            chat.open(homeURL, "Demo", "P@ssw0rd");
            chat.sendTheMessageAndWaitForTheResponse("printer");
            assertEquals(chat.getTheLatestChatResponse(), "Restart it.");
            UiTest.answerRefusedCalls(driver);
            assertEquals(chat.getArticleTitlesFromTheLatestResponse(), Arrays.asList("Printer on fire", "Printer paper low"));
            ChatbotApplicationPage.KbaItem article = chat.getArticlesFromTheLatestResponse().get(0);
            assertEquals(article.getRating() + " " + new SimpleDateFormat("yyyy-MM-dd").format(article.getDate()), "4 2018-03-01");
            ChatbotArticlePage opened = chat.openKnowledgeArticleLinkFromTheLastResponse("Printer paper low");
            assertTrue(opened.getCurrentURL().contains("/chatbot/record/standardlib%3AArticle/"), opened.getCurrentURL());

            chat.open(homeURL);
            chat.sendTheMessageAndWaitForTheResponse("printer");
            chat.sendTheMessageAndWaitForTheResponse("laptop");
            assertEquals(chat.getAllMessages(), Arrays.asList("printer", "Restart it.", "laptop", "Try a reboot."));
            UiTest.answerRefusedCalls(driver);
            List<ChatbotApplicationPage.ChatbotRequestItem> requests = chat.getRequestsFromTheLatestResponse(); // not the articles
            assertEquals(requests.size(), 1);
            assertEquals(requests.get(0).getId() + " " + requests.get(0).getDescription() + " " + requests.get(0).getDate().toInstant(),
                    ids[0].substring(2) + " Laptop is slow 2020-01-02T09:15:30Z");
            assertTrue(requests.get(0).getRating().startsWith("Modified: Jan 3, 2020"), requests.get(0).getRating());
            assertTrue(chat.openRequestLinkFromTheLastResponse(requests.get(0).getId()).getCurrentURL().endsWith(ids[0]));
            AngularJs.waitForAngularRequestsToFinish(driver);
            assertEquals(driver.findElement(By.cssSelector(".request-field-value")).getText(), "Laptop is slow");
        }
    }
}
