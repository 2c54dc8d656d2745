package com.pririnex.client.baguaige;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.pririnex.client.fragments.FragmentBase;
import com.pririnex.client.suoping.hanzi.meizu.R;
import com.pririnex.client.widgets.Yuan2TextView;

public class HanziPaintFragment extends FragmentBase implements PaintViewBase.OnPaintEvent  {	 
	Yuan2TextView yuan; 
	public static final int 失效状态=-1;
	public static final int 待命状态=0;
	public static final int 书写状态=1;
	public static final int 观望状态=2;
	public static final int 通关状态=3;
	public static final int 通关失败=4;
	
	int 状态=待命状态;
	
	public PaintViewBase getPaintView() {
		return paintView;
	}

	public void setPaintView(PaintViewBase paintView) {
		this.paintView = paintView;
	}

	PaintViewBase paintView;
	TextView textInfo;
	public void setInteval(final int time){
		if(!enable)return;
		if(getActivity()==null)return;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setInteval(time);
			}
		},time);
		timeCount++;
		if(timeCount==3 && get状态()>书写状态){
			showResult();
		}
		if(timeCount==8 && get状态()==通关失败){
			setReset();
		}
	}
	int timeCount = 0;
	public void showResult() {
		textInfo.startAnimation(getInAlphaAnimation(true,1000,1000));
		set状态(观望状态);
		if(angle>=360){
			textInfo.setText("解锁成功");
			set状态(通关状态);
			getActivity().finish();
			enable = false;
		}else if(angle>=300){
			textInfo.setText("手气稍差，解锁失败");
			set状态(通关失败);
		}else if(angle>=250){
			textInfo.setText("解锁失败，再试一次吧");
			set状态(通关失败);
		}else {
			textInfo.setText("解锁失败，还需练习哦");
			set状态(通关失败);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hanzi_paint_fragment, null);
		yuan = (Yuan2TextView) view.findViewById(com.pririnex.api.R.id.yuan);		 
		paintView = (PaintViewBase) view.findViewById(R.id.paintView);	
		textInfo = (TextView) view.findViewById(R.id.labelInfo);	
		paintView.setOnPaintEvent(this);
		yuan.setAngle(0);
		enable = true;		
		scoreMax =(int)( 50*3*getActivity().getResources().getDisplayMetrics().density);
		return view;
	}
	public void set文字(String t){
		if(paintView!=null)
			paintView.setText(t);
	}
	int scoreMax = 500;
	float angle = 0;
	Handler handler= new Handler(){
		public void handleMessage(Message msg) {	
			switch (msg.what) {
				case MSG_REFERSH_UI:{
					Log.i("aaa",msg.obj.toString());//测试信息，可以删除
					onPowerInfo(msg.obj.toString());
				}break;
			}
		};
	};
	
	@Override
	public void onPaintUp(int score) {
		
		状态 = 观望状态;
		timeCount = 0;
		angle = 360f*score/scoreMax;
		yuan.setAngle((int) angle);
		yuan.setVisibility(View.VISIBLE);
	}
	@Override
	public void onPaintDown() {
		timeCount = 0;
		textInfo.startAnimation(getInAlphaAnimation(false,2000,1000));
		yuan.setVisibility(View.INVISIBLE);
		textInfo.setVisibility(View.INVISIBLE);
		
		状态 = 书写状态;
	}
	public void setReset(){
		set状态(待命状态);
		yuan.setVisibility(View.INVISIBLE);
		yuan.setAngle(0);
		timeCount = 0;
		paintView.reset();
		paintView.setText(paintView.getText());		
		textInfo.setText("临摹汉字解锁");
		textInfo.startAnimation(getInAlphaAnimation(true,2000,1000));
	}
	
	boolean enable;
	protected static final int MSG_REFERSH_UI=1000;
	
	 
	
	public void onPowerInfo(String info){
		
	}
	
	public void onStop() {
		状态 = 失效状态;
		enable = false;
		 
		super.onStop();
	}
	public void onDestroy() {
		enable = false;
		super.onDestroy();
		状态 = 失效状态;
	}
	@Override
	public void config(Paint userPaint, Paint systemPaint) {
		userPaint.setColor(0xCC000000);//用户签字颜色
		systemPaint.setColor(0x55ffffff);//汉字底色颜色
		yuan.setVisibility(View.INVISIBLE);
		textInfo.setVisibility(View.INVISIBLE);
		paintView.setAnimation(getInAlphaAnimation(true, 2000,100));	
		textInfo.startAnimation(getInAlphaAnimation(true, 2000,3000));
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				textInfo.startAnimation(getInAlphaAnimation(false, 1000,1000));
			}
		},6000);
		
		textInfo.setText("临摹汉字解锁");
	}
	@Override
	public void onResume() {
		super.onResume();
		enable = true;
		setInteval(500);
	}
	@Override
	public void onPause() {
		super.onPause();
		enable = false;
	}
	protected Animation getInAlphaAnimation(boolean in,int times,int later) {
		Animation alphaAnimation = new AlphaAnimation(in?0:1f,in?1:0f);
	    alphaAnimation.setDuration(times);//设置持续时间
	    alphaAnimation.setRepeatMode(Animation.RESTART);
	    alphaAnimation.setRepeatCount(0);
	    alphaAnimation.setFillAfter(true);
	    alphaAnimation.setFillBefore(true);
	    alphaAnimation.setFillEnabled(true);
	    alphaAnimation.setStartOffset(later);
	    return alphaAnimation;
	  }

	public int get状态() {
		return 状态;
	}

	public void set状态(int 状态) {
		this.状态 = 状态;
	}
}
