/*
 * Stand-in for cocos2d-x's Java library (not served by any registry here): an Activity whose
 * onCreate sets the view from onCreateView() as its content. No engine runs behind it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("Cocos2dxActivity", "onCreate");
		// Unlike cocos2d-x, no renderer or native engine is attached.
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
