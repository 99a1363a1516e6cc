package com.zaldetra.rx.test.framework.pages;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import org.openqa.selenium.WebDriver;

/**
 * The request opened from a chatbot answer.
 */
public class ChatbotRequestPage extends BasePage<ChatbotRequestPage> {

    public ChatbotRequestPage(WebDriver driver, ErrorListener listener) {
        super(driver, listener);
    }
}
