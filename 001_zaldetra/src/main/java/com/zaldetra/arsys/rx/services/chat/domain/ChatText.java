/*
 * One transcript line: who said it, the text, and a timestamp that Jackson writes as epoch
 * milliseconds. Two constructors stamp the current time, and the third takes the time in
 * milliseconds.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

public class ChatText {
	
	private String userName;
	private String text;
	@JsonFormat(shape=JsonFormat.Shape.NUMBER)
	private Date timeStamp;
	
	public ChatText(String userName, String text) {
		this.userName = userName;
		this.text = text;
		this.timeStamp = new Date();
	}
	
    public ChatText(String userName, List<ResponseText> responseTextList) {
        this.userName = userName;

        StringBuilder stringBuilder = new StringBuilder();

        if (responseTextList != null) {

            for(int i = 0; i < responseTextList.size(); i++) {
                if(i == 0) {
                    stringBuilder.append(responseTextList.get(i).getText());
                } else {
                    stringBuilder.append(System.lineSeparator() + responseTextList.get(i).getText());
                }
            }
        }
        
        this.text = stringBuilder.toString();
        this.timeStamp = new Date();
    }
	
    public ChatText(String userName, String text, long timeStamp) {
        this.userName = userName;
        this.text = text;
        this.timeStamp = new Date(timeStamp);
    }
    
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public Date getTimeStamp() {
	    return timeStamp;
	}

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}
