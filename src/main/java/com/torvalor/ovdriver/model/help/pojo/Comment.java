package com.torvalor.ovdriver.model.help.pojo;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * One message of a complaint's "comments" subcollection: who wrote it ("commentBy"), the text
 * ("summary") and when ("timestamp", the thread's order). The id is the document id.
 */
@IgnoreExtraProperties
public class Comment {

    private String id;
    private String commentBy;
    private String summary;
    private Timestamp timestamp;

    public Comment() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public void setCommentBy(String commentBy) {
        this.commentBy = commentBy;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
