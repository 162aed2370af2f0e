/*
 * Builds one ledger row per transaction status from JSON and binds each row through view holders
 * the adapter creates itself. For each row it checks the status label and the amount title shown.
 * All rows are CREDIT entries of 500 stamped with the current time, so only the status differs
 * between them.
 */
package com.torvalor.ovdriver.view.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.payment.pojo.accounting.AccountingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EarningAndPaymentRecyclerAdapterTest {

    @Test
    public void ledgerStatusLabelsAndAmountTitles() {
        Context context = RuntimeEnvironment.getApplication();
        int[] labels = {R.string.success, R.string.failed, R.string.requested, R.string.approved, R.string.paid,
                R.string.rejected, R.string.pending};
        ArrayList<AccountingData> rows = new ArrayList<>();
        // The loop runs one past the label table: i from 0 to 7 gives statuses 101 to 108, and 101
        // to 107 pair with the labels in order.
        for (int i = 0; i <= labels.length; i++) {
            // A ledger row as the backend sends it.
            String json = "{\"cRType\":\"CREDIT\",\"amount\":500,\"transactionStatus\":" + (101 + i)
                    + ",\"date\":{\"seconds\":" + Timestamp.now().getSeconds() + "}}";
            rows.add(new Gson().fromJson(json, AccountingData.class));
        }
        EarningAndPaymentRecyclerAdapter adapter = new EarningAndPaymentRecyclerAdapter(context, rows);
        // A parent with a layout manager, so onCreateViewHolder can inflate item views against it.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < rows.size(); i++) {
            EarningAndPaymentRecyclerAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            // 108 is no known status: no label.
            String label = i < labels.length ? context.getString(labels[i]) : "";
            assertEquals(label, ((TextView) holder.itemView.findViewById(R.id.status)).getText().toString());
            // Requested, approved and paid payouts are tentative amounts.
            int title = i >= 2 && i <= 4 ? R.string.text_tentative_amount : R.string.text_amount_paied;
            assertEquals(context.getString(title), ((TextView) holder.itemView.findViewById(R.id.amount_title)).getText().toString());
        }
    }
}
