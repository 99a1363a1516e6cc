package com.zaldetra.rx.test.framework;

import com.zaldetra.rx.test.framework.listener.ErrorListener;
import com.tngtech.jgiven.attachment.Attachment;
import com.tngtech.jgiven.attachment.MediaType;

import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;

/**
 * Error handler for JGiven tests. This class receives errors from the EventHandler and adds a screenshot as a JGiven
 * attachment to the step in which the error occurs.
 * 
 *
 */
class GivenErrorListener<SELF extends BaseUITestGiven<SELF>> implements ErrorListener {
    BaseUITestGiven<SELF> given;

    public GivenErrorListener(BaseUITestGiven<SELF> baseTestGiven) {
        given = baseTestGiven;
    }

    @Override
    public void logError(String test) {
        // take error screenshot of current view
        String base64 = ((TakesScreenshot) given.driver).getScreenshotAs(OutputType.BASE64);
        // add to test attachments

        given.currentStep.addAttachment(Attachment.fromBase64(base64, MediaType.PNG).withTitle(test));
    }
}
