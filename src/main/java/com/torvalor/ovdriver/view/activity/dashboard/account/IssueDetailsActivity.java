/*
 * Displays the issue details layout; the screen only inflates activity_issue_details and adds no
 * behaviour of its own.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvalor.ovdriver.R;

public class IssueDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_details);
    }
}
