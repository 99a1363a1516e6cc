/*
 * Page object for the chatbot window used by UI tests. It opens the window, logs in through
 * LoginPage when that page is shown, types queries and waits for replies, then reads messages and
 * the article or request entries of the newest response group. Entries are turned into KbaItem or
 * ChatbotRequestItem, whose string date setters parse fixed date patterns. The list locators
 * target the last km-group, so each read reflects whichever response is newest when it runs. The
 * open methods return page objects for the clicked entry without waiting for them to load.
 */
package com.zaldetra.rx.test.framework.pages;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;
import com.zaldetra.rx.test.framework.utils.web.AngularJs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ChatbotApplicationPage extends BasePage<ChatbotApplicationPage> {

    public static final String CHATBOT_URL = "/chatbot/window";

    @FindBy(css = ".sendBtn button")
    private WebElement sendToChat;

    @FindBy(css = "#inputQuery")
    private WebElement inputArea;

    /**
     * The XPath compares the class attribute exactly, so it matches only paragraphs whose class is
     * just chatMessage, while the CSS selector for allMessages matches any element that has that
     * class among others.
     */
    @FindBy(xpath = "(//p[@class='chatMessage'])[last()]")
    private WebElement theLatestChatMessage;

    @FindBy(css = ".chatMessage")
    private List<WebElement> allMessages;

    @FindBy(xpath = "(//div[@class='km-group'])[last()]//*[contains(@class,'km-group-list-item__description')]")
    private List<WebElement> articlesFromLatestResponse;

    /**
     * Each match is a whole entry of the last group, used as the search root for its title,
     * description and date children.
     */
    @FindBy(xpath = "(//div[@class='km-group'])[last()]//*[@class='km-group-list-item clearfix']")
    private List<WebElement> latestArticles;

    public ChatbotApplicationPage(final WebDriver driver, final ErrorListener listener) {
        super(driver,listener);
        // Cleared because the isLoaded override below checks the send button instead of a view
        // GUID.
        VIEW_CLASS_GUID = null;
    }

    public void open(String homeURL) {
        driver.get(homeURL + CHATBOT_URL);
        // The send button becoming visible is the sign that the chat window is ready for input.
        waitForVisibility("css=.sendBtn button");
    }

    public void open(String homeURL, String userName, String password) {
        driver.get(homeURL + CHATBOT_URL);
        AngularJs.waitForAngularRequestsToFinish(driver);
        LoginPage loginPage = new LoginPage(driver,getListener());
        // The login form is filled in only when it is displayed, so a session that is already
        // signed in goes straight on.
        if (loginPage.isLoaded()) {
            loginPage.login(userName, password);
        }
        AngularJs.waitForAngularRequestsToFinish(driver);

        waitForVisibility("css=.sendBtn button");
    }

    /**
     * This VIEW_CLASS_GUID check is not useful since we use chatbot page instead of angular page
     */
    @Override
    public boolean isLoaded(){
        try {
            // Waits up to the configured timeout; a TimeoutException becomes false instead of
            // propagating to the caller.
            WebDriverWait wait = new WebDriverWait(driver, AutoConfig.getTimeout());
            wait.until(ExpectedConditions.visibilityOf(sendToChat));
        } catch (TimeoutException ignored) {
            return false;
        }

        return true;
    }

    public void sendTheMessageAndWaitForTheResponse(String inputText) {
        // Counted before sending so the wait below can tell when new messages have been added.
        int actualMessagesCount = allMessages.size();
        // Ctrl+A followed by Backspace clears any leftover text before typing, and Return submits
        // the query.
        new Actions(driver).sendKeys(inputArea,
                Keys.chord(Keys.CONTROL,"a"),
                Keys.BACK_SPACE,
                inputText,
                Keys.RETURN
        ).perform();

        WebDriverWait wait = new WebDriverWait(driver, AutoConfig.getTimeout());
        // The condition is strictly greater than count+1, so it needs two new messages: the echoed
        // query and the reply. With 4 messages before sending, it waits until there are at least
        // 6, and it throws TimeoutException if the reply never shows.
        wait.until(ExpectedConditions.numberOfElementsToBeMoreThan(By.cssSelector(".chatMessage"), actualMessagesCount+1));
    }

    public String getTheLatestChatResponse() {
        // After sendTheMessageAndWaitForTheResponse, this is normally the bot's reply, as long as
        // the reply is rendered as a paragraph with the exact chatMessage class.
        return theLatestChatMessage.getText();
    }

    public List<String> getAllMessages() {
        List<String> listOfMessages = new ArrayList<>();
        for (WebElement line: allMessages) {
            listOfMessages.add(line.getText());
        }
        return listOfMessages;
    }

    public List<String> getArticleTitlesFromTheLatestResponse() {
        return articlesFromLatestResponse
                .stream()
                .map(WebElement::getText)
                .collect(Collectors.toList());
    }

    public List<KbaItem> getArticlesFromTheLatestResponse() {
        List<KbaItem> items = new ArrayList<>();
        for (WebElement we:latestArticles ){
            // The leading dot limits the search to this entry; without it the XPath would search
            // the whole document.
            List<WebElement> descriptions = we.findElements(By.xpath(".//*[contains(@class,'km-group-list-item__description')]"));
            List<WebElement> dates = we.findElements(By.xpath(".//*[contains(@class,'km-group-list-item__date')]"));
            List<WebElement> ratings = we.findElements(By.xpath(".//*[contains(@class,'km-group-list-item__rating')]"));

            // An entry with no date element throws IndexOutOfBoundsException here, and that
            // exception is not caught.
            String date = dates.get(0).getText();
            // Keeps only the text after the first colon, so "label: value" becomes "value". With
            // no colon, indexOf returns -1 and the whole text is kept.
            date = date.substring(date.indexOf(":")+1).trim();
            try {
                items.add(new KbaItem(descriptions.get(0).getText(), date, ratings.get(0).getText()));
            } catch (ParseException e) {
                AutoLog.getLogger().error("Failed to add article to the list:" + e.getMessage());
            }
        }

        return items;
    }

    /**
     * Returns a structured list of requests from the chatbot response
     */
    public List<ChatbotRequestItem> getRequestsFromTheLatestResponse() {
        List<ChatbotRequestItem> items = new ArrayList<>();
        for (WebElement we:latestArticles ){
            // The title element carries the request id that openRequestLinkFromTheLastResponse
            // later matches against.
            List<WebElement> ids = we.findElements(By.xpath(".//*[contains(@class,'km-group-list-item__title')]"));
            List<WebElement> descriptions = we.findElements(By.xpath(".//*[contains(@class,'km-group-list-item__description')]"));
            List<WebElement> dates = we.findElements(By.xpath(".//*[contains(@class,'km-group-list-item__date')]"));


            String date = dates.get(0).getText();
            date = date.substring(date.indexOf(":")+1).trim();
            try {
                // The entry needs at least two date-class elements. The text of the second one is
                // stored unparsed in the rating field.
                items.add(new ChatbotRequestItem(ids.get(0).getText(),descriptions.get(0).getText(), date, dates.get(1).getText()));
            } catch (ParseException e) {
                AutoLog.getLogger().error("Failed to add article to the list:"+ e.getMessage());
            }
        }

        return items;
    }

    /**
     * Opens static chatbot article page from the latest response from the chat
     * No verification of page loading
     */
    public ChatbotArticlePage openKnowledgeArticleLinkFromTheLastResponse(String articleName) {
        // Matches the exact description text and clicks the first hit; if nothing matches, a
        // RuntimeException is thrown before any click.
        articlesFromLatestResponse
                .stream()
                .filter(element -> element.getText().equals(articleName))
                .findFirst()
                .orElseThrow(() -> new RuntimeException(String.format("Article %s was not returned",articleName)))
                .click();

        return new ChatbotArticlePage(driver,getListener());
    }

    /**
     * Opens request page from the latest response from the chat
     * No verification of page loading
     */
    public ChatbotRequestPage openRequestLinkFromTheLastResponse(String requestId) {
        // Flattens the title elements of every entry into one stream and clicks the first whose
        // text equals requestId exactly.
        latestArticles
                .stream()
                .flatMap(we -> we.findElements(By.xpath(".//*[contains(@class,'km-group-list-item__title')]")).stream())
                .filter(element -> element.getText().equals(requestId))
                .findFirst()
                .orElseThrow(() -> new RuntimeException(String.format("Article %s was not returned",requestId)))
                .click();

        return new ChatbotRequestPage(driver,getListener());
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing page instance.
     */
    public class KbaItem {
        private String Description;
        private Date date;
        private String rating;
        public KbaItem(){};
        public KbaItem(String title, String articleDate, String articalRating) throws ParseException {
            this.setDescription(title);
            this.setDate(articleDate);
            this.setRating(articalRating);
        }
        public String getDescription() {
            return Description;
        }
        public void setDescription(String description) {
            this.Description = description;
        }
        public Date getDate() {
            return this.date;
        }

        public void setDate(Date date) {
            this.date = date;
        }
        public void setDate(String  date) throws ParseException {
            // A null or empty date is stored as the epoch, Date(0), rather than null, so getDate
            // never returns null after this setter.
            if(date!=null && !"".equals(date)){
                // Abbreviated month, day, comma and four-digit year, read with the default locale.
                // DateFormat.parse reads from the start of the text and need not consume all of
                // it.
                SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy");
                this.date = formatter.parse(date);
            }else{
                this.date = new Date(0);
            }
        }
        public String getRating() {
            return rating;
        }
        public void setRating(String rating) {
            this.rating = rating;
        }

    }

    public class ChatbotRequestItem {
        private String id;
        private String Description;
        private Date date;
        private String rating;

        public ChatbotRequestItem(){};
        /**
         * Uses the same argument order as the call in getRequestsFromTheLatestResponse: id,
         * description, date text, then the text stored as rating.
         */
        public ChatbotRequestItem(String id, String title, String articleDate, String articalRating) throws ParseException {
            this.setId(id);
            this.setDescription(title);
            this.setDate(articleDate);
            this.setRating(articalRating);
        }

        public String getId() { return this.id; }

        public void setId(String id) { this.id = id; };

        public String getDescription() {
            return Description;
        }
        public void setDescription(String description) {
            this.Description = description;
        }
        public Date getDate() {
            return this.date;
        }

        public void setDate(Date date) {
            this.date = date;
        }
        public void setDate(String  date) throws ParseException {
            // As in KbaItem, null or empty input gives the epoch Date(0).
            if(date!=null && !"".equals(date)){
                // Unlike KbaItem, the pattern also needs a 12-hour time with seconds and an AM/PM
                // marker after the year. A date without the time part throws ParseException.
                SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy hh:mm:ss a");
                this.date = formatter.parse(date);
            }else{
                this.date = new Date(0);
            }
        }
        public String getRating() {
            return rating;
        }
        public void setRating(String rating) {
            this.rating = rating;
        }
    }

}
