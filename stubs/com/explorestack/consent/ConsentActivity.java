// Stand-in for the explorestack consent SDK, which is not served: no consent server; the status is
// kept on the device and asked for on its own form. Only the members that this project calls.
package com.explorestack.consent;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The form's screen (to be declared in the app's manifest): the user picks personalized
 * (button1) or non-personalized ads (button2); the choice is stored and closes the form.
 */
public class ConsentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(this);
        question.setText("May we use your data to show you personalized ads?");
        layout.addView(question);
        layout.addView(choice(android.R.id.button1, "Personalized ads", Consent.Status.PERSONALIZED));
        layout.addView(choice(android.R.id.button2, "Non-personalized ads", Consent.Status.NON_PERSONALIZED));
        setContentView(layout);
    }

    private Button choice(int id, String text, Consent.Status status) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            ConsentManager.getInstance(this).setConsentStatus(status);
            if (ConsentForm.shown != null) {
                ConsentForm.shown.close(status);
            }
            finish();
        });
        return button;
    }
}
