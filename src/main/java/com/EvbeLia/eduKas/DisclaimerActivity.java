/*
 * Shows the disclaimer layout as its own screen, with no other behaviour.
 */
package com.EvbeLia.eduKas;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DisclaimerActivity extends AppCompatActivity {
	@Override
	protected void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.disclaimer);
	}
}
