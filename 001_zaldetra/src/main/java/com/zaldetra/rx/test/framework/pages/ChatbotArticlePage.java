package com.zaldetra.rx.test.framework.pages;

import com.zaldetra.rx.test.framework.listener.ErrorListener;

import org.openqa.selenium.WebDriver;

/**
 * The knowledge article opened from a chatbot answer.
 */
public class ChatbotArticlePage extends BasePage<ChatbotArticlePage> {

    public ChatbotArticlePage(WebDriver driver, ErrorListener listener) {
        super(driver, listener);
    }
}
