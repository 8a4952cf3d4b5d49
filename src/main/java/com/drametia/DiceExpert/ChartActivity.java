/*
 * Lists saved players from a private SQLite table, best net win first, and can add one new row
 * that arrives with the Intent. onCreate opens or creates the database and table, and inserts the
 * Intent's record only when it differs from the last record kept in this activity's preferences.
 * It then re-queries, turns each row into a numbered string and hands the list to MyAdapter for
 * the ListView, then closes the cursor and database. onPause and onResume write and read the same
 * five preference keys that hold that last record.
 */
package com.drametia.DiceExpert;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends Activity {
	
	    /**
	     * Opened and closed inside onCreate, so it is not open outside that method.
	     */
	    static SQLiteDatabase db;
	    private final String debug_tag = "DiceTester";
	    static final String db_name = "testBD";//数据库名字
	    static final String tb_name = "test";//table名字
	    private Cursor c; // 遍历数据库的指针;
		ListView lv;//显示数据库的Listview;
		private MyAdapter myadapter;//自定义的适配器
		/**
		 * One formatted line per table row; this list backs MyAdapter.
		 */
		private List<String> charts_info = new ArrayList<String>();
		/**
		 * The value read from preferences is replaced in onCreate by the Intent's hasMsg extra,
		 * which alone decides whether a row is added.
		 */
		private int chart_with_msg = 0;
		/**
		 * These four fields hold the last record added and are saved under the saved_* keys. A
		 * repeat delivery of the same extras is then recognised and not inserted twice.
		 */
		private int old_total_input_money = 0;
		private int old_chart_winmoney = 0;
		private String old_chart_personname = null;
		private String old_chart_personmsg = null;
		
@Override
protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);
		
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置为横屏
		
		charts_info.clear();//先把带进来的ChartList给清空，然后重新添加；不然再次进来会重复添加；
		
	        db = 
	                openOrCreateDatabase(//创建或者打开一个现有的数据库
	                                db_name,//数据库的名字
	                                MODE_PRIVATE,//意思指定操作数据库的模式，这里设置为私有模式。
	                                null 
	                                );
	        // Only name has a declared type. The other columns have none, so SQLite keeps the ints
	        // passed by addChartData as integers, and ORDER BY win_money sorts them by number.
	        final String createTable = "CREATE TABLE IF NOT EXISTS " + tb_name + "(" 
	        		+ "name VARCHAR(32)" + ", "+ "all_capacity" + ", "//总共本金
  				    + "win_money" + ", "//这是纯赢利是所有经手的筹码亏欠本金后的结果
  				    + "note"//备注
  				    	+" )";//创建数据库表; 
	        db.execSQL(createTable);
	        
	        // Highest win first, so a row with 500 comes before one with -20.
	        c = db.rawQuery("SELECT * FROM "+ tb_name
	        + " ORDER BY win_money desc", null);
	        
	        //将这些值从SharedPrefrence调出，用于最后一次添加进入chart，避免重复性添加；
			final SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);	
			chart_with_msg = sharedPref.getInt("saved_chart_with_msg", 0);	
			old_total_input_money = sharedPref.getInt("saved_old_total_input_money", 0);	
			old_chart_winmoney = sharedPref.getInt("saved_old_chart_winmoney", 0);	
			old_chart_personname = sharedPref.getString("saved_old_chart_personname",null);	
			old_chart_personmsg = sharedPref.getString("saved_old_chart_personmsg",null);
			//restore all the saved values;
			
			//将Intent中所带过来的值也提取出来
			//Get input from Intent; 
			Intent it = getIntent();
			chart_with_msg = it.getIntExtra("hasMsg", 0);//传递过来的是不是有Msg;
			
			// A missing hasMsg extra defaults to 0, and then the table is only listed.
			if(1 == chart_with_msg){
			final int total_input_money = it.getIntExtra("total_capacity", 0);//总共本金
			final int chart_winmoney = it.getIntExtra("total_winmoney", 0);//这是纯赢利是所有经手的筹码亏欠本金后的结果
			final String chart_personname = it.getStringExtra("name"); //新数据进来的名字
			final String chart_personmsg = it.getStringExtra("murmur");//新数据进来的备注
	        
	        // A row is inserted only if some field differs from the saved copy, and
	        // TextUtils.equals counts two nulls as equal. For example, reopening with the same
	        // extras 1000, 250, name and note matches the saved copy and adds nothing.
	        if(total_input_money != old_total_input_money||
	        		chart_winmoney != old_chart_winmoney||
	        				!TextUtils.equals(chart_personname, old_chart_personname)||
	        						!TextUtils.equals(chart_personmsg, old_chart_personmsg)){
	        addChartData(db,
	                chart_personname,//名字 
	                total_input_money,//总共本金
	  				chart_winmoney,//这是纯赢利是所有经手的筹码亏欠本金后的结果
	  			    chart_personmsg);//备注
	        
	        // The first cursor was taken before the insert, so it is closed and opened again to
	        // include the new row.
	        c.close();
	        c = db.rawQuery("SELECT * FROM "+ tb_name
	        + " ORDER BY win_money desc", null);//更新c的内容。
	        
			// This record becomes the new last one, and commit() writes it to preferences at once.
			old_total_input_money = total_input_money;
	        old_chart_winmoney = chart_winmoney;
	        old_chart_personname = chart_personname;
	        old_chart_personmsg = chart_personmsg;
	        
			//将目前最新的信息值存入SharedPreference; 
			SharedPreferences.Editor editor = sharedPref.edit();//创建一个Editor
			editor.putInt("saved_chart_with_msg", chart_with_msg);
			editor.putInt("saved_old_total_input_money", old_total_input_money);
			editor.putInt("saved_old_chart_winmoney", old_chart_winmoney);
			editor.putString("saved_old_chart_personname", old_chart_personname);
			editor.putString("saved_old_chart_personmsg", old_chart_personmsg);
			editor.commit(); 
			}
			}
			
			
	        // With an empty table, moveToFirst is false, so no adapter is set and the list stays
	        // empty.
	        if (c.moveToFirst()) {//判断Cursor中是否有值
	        	
	        	// Ranks start at 1 and follow the cursor's descending win order.
	        	int i = 1;
	                do{
	                	String str = i++ + ". ";
	                	str +=  "大名: " + c.getString(c.getColumnIndex("name")) + ", ";
	                	str += "总共本金为: $" + c.getString(c.getColumnIndex("all_capacity")) + ", ";
	                	str += "共赢了: $" +  c.getString(c.getColumnIndex("win_money")) + ", ";
	                	str += "备注: " + c.getString(c.getColumnIndex("note"));
	                	
	                	
	        			charts_info.add(str);
	                }
	        	while(c.moveToNext());   
	        	
	        	  myadapter = new MyAdapter(//初始化MyApadter 
	                      this,
	                      android.R.layout.simple_list_item_1,
	                      charts_info);
	                      
	        	   // This is a local variable; the lv field is never assigned.
	        	   ListView lv = findViewById(R.id.lv);//初始化Listview
	               lv.setAdapter(myadapter);
	               
	        }
			
	        // All rows are already copied into charts_info, so the cursor and database can be
	        // closed before the list is shown.
	        c.close();
	        db.close();

	}

@Override
protected void onPause() {//暂停时保存当前状态; 
	super.onPause();

	//将目前最新的信息值存入SharedPreference; 
	SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);	
	SharedPreferences.Editor editor = sharedPref.edit();//创建一个Editor
	editor.putInt("saved_chart_with_msg", chart_with_msg);
	editor.putInt("saved_old_total_input_money", old_total_input_money);
	editor.putInt("saved_old_chart_winmoney", old_chart_winmoney);
	editor.putString("saved_old_chart_personname", old_chart_personname);
	editor.putString("saved_old_chart_personmsg", old_chart_personmsg);
	editor.commit(); 
	
}

@Override
public void onResume(){//返回到当前Activity的时候恢复状态; 
	super.onResume();
	final SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);	
	chart_with_msg = sharedPref.getInt("saved_chart_with_msg", 0);	
	old_total_input_money = sharedPref.getInt("saved_old_total_input_money", 0);	
	old_chart_winmoney = sharedPref.getInt("saved_old_chart_winmoney", 0);	
	old_chart_personname = sharedPref.getString("saved_old_chart_personname",null);	
	old_chart_personmsg = sharedPref.getString("saved_old_chart_personmsg",null);
	//restore all the saved values;
	
}

/**
 * The View parameter fits the signature Android needs for an onClick handler declared in a layout.
 */
public void backMainActivity(View v){//Finish当前Activity，返回到前一个Activity;
	
	
	finish();
}
    /**
     * Inserts one row. A null name or note is stored as SQL NULL.
     */
    static void addChartData( //添加一条排行数据
            SQLiteDatabase db, //数据库
            String name, //名字 
            int all_capacity,//总共本金
			int win_money,//纯赢利，经过本金的亏欠之后的结果
		    String note) //备注
    {
        //创建一个ContentValues存储键值对
        ContentValues cv = new ContentValues(3);
        cv.put("name", name);
        cv.put("all_capacity", all_capacity);
        cv.put("win_money", win_money);
        cv.put("note", note);
        //插入数据
        db.insert(tb_name, null, cv);
    }

	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.chart, menu);
	        return true;
	    }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle action bar item clicks here.
	        int id = item.getItemId();

	        //noinspection SimplifiableIfStatement
	        if (id == R.id.action_settings) {
	            // The settings item is consumed without any action.
	            return true;
	        }

	        return super.onOptionsItemSelected(item);
	    }
	    
	    /**
	     * An ArrayAdapter that only changes the text size of each row.
	     */
	    class MyAdapter extends ArrayAdapter<String>{
	    	LayoutInflater inflator;

			public MyAdapter(Context context, int textViewResourceId,
					List<String> objects) {
				super(context, textViewResourceId, objects);
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent){
				
				// Reuses the row view built by ArrayAdapter from simple_list_item_1 and sets its
				// text1 to 10 sp. If the lookup or call throws, the exception is swallowed and the
				// view keeps its default size.
				View v = super.getView(position, convertView, parent);
				
				try
				    {
						TextView view = v.findViewById(android.R.id.text1);
						view.setTextSize(10);
				    }
				catch (Exception e) 
				    {}

					return v;
			}

	    }
}
