/*
 * Shows a text view whose long press opens a two-item context menu; picking an item replaces the
 * view's text.
 */
package aq.shenxudong.amazingnote;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class Explain extends Activity{
    /**
     * Item ids start at Menu.FIRST and are matched against the selected item in
     * onContextItemSelected.
     */
    static final int Con1=Menu.FIRST;
    static final int Con2=Menu.FIRST+1;
	private TextView explaintext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_explain);
		explaintext=(TextView)findViewById(R.id.explaintext);
		registerForContextMenu(explaintext);
		
	}
	public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuinfo)
	{
		menu.setHeaderTitle("<小主>");
		menu.add(Menu.NONE, Con1, 0, "小主要做什么");
		menu.add(Menu.NONE, Con2, 1, "小主，想留下什么呢？？");
		super.onCreateContextMenu(menu, v, menuinfo);		
	}
	public boolean onContextItemSelected(MenuItem item){
		boolean flag=true;
		switch (item.getItemId()) {
		case Con1:
			explaintext.setText("小主，记录了点点滴滴么？");			
			break;
		case Con2:
			explaintext.setText("小主，这里有你的回忆喏！");			
			break;
		default:
			flag = false;
			
		}
		// true marks the choice handled; for any other id false leaves it to the default handling.
		return flag;
	}
}
