/*
 * Draws a circular progress indicator: a filled centre circle, a full background ring, a progress
 * arc over it from twelve o'clock, and a number centred in the middle. A call to setmShowProgress
 * stores the target, total, text value and display type, then starts a CircleThread that counts
 * from 0 up to the target in steps of 1 every 30 ms. Each step is posted to circleHandler, which
 * calls setProgress on the handler's thread, and setProgress stores mProgress and requests a
 * redraw. onDraw reads mProgress and mTotalProgress for the arc angle and reads showpercent and
 * type for the text, so the arc animates while the number appears at once.
 */
package com.bramevia.malls.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.bramevia.malls.business.R;

public class MyProgressView extends View {

    /**
     * 画笔
     */
     private Paint mCirclePaint; //圆形画笔
     private Paint mTextPaint; //文字画笔
     private Paint mRingPaint, mRingDefaultPaint;  //圆环画笔
    private Paint mUsePaint;
     private Paint mLinePaint;

    /**
     * 圆形颜色
     */
    private int mCircleColor;

    /**
     * 圆环颜色
     */
    private int mRingColor;

    /**
     * 半径
     */
    private float mRadius;

    /**
     * 圆环半径
     */
    private float mRingRadius;


    /**
     * 圆环宽度
     */
    private float mStrokeWidth;

    /**
     * 已经流通的流量
     */
    private String usedFlow;

    /**
     * Line height of the centre text, measured once from the text paint's font metrics; onDraw
     * uses a sixth of it to push the baseline below centre. mTxtWidth is measured again on every
     * draw.
     */
    private float mTxtHeight;
    private float mTxtWidth;

    /**
     * 总进度
     */
    private int mTotalProgress = 100;

    /**
     * 当前进度
     */
    private int mProgress;

    /**
     * Target value the animation thread counts up to; the thread reads it on every step, so it is
     * assigned before that thread is started.
     */
    private int mShowProgress;
    /**
     * Exactly "ssd" makes the centre text show showpercent with its decimals; any other value,
     * including null, truncates it to a whole number.
     */
    private String type;
    /**
     * Value printed in the centre. It is separate from the animated mProgress, so the text shows
     * its final value while the ring is still filling.
     */
    private double showpercent;

    private Context mContext;
    private int mXCenter;
    private int mYCenter;
    /**
     * Thread running the current animation, kept so the next setmShowProgress can interrupt it
     * before starting another.
     */
    private Thread mCircleThread;

    //handler机制在子线程和主线程传递数据
     private Handler circleHandler = new Handler(){
     @Override
     public void handleMessage(Message msg) {
     super.handleMessage(msg);
     if (msg.what==1) {
     // obj holds the Integer boxed by CircleThread, and the cast unboxes it.
     int progress = (int) msg.obj;
     setProgress(progress);
     }
     }
     };

    /**
     * Attributes are read before the paints are built because initVariable uses mStrokeWidth and
     * mRingColor.
     */
    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext=context;
        initAttrs(context, attrs);
        initVariable();
    }


    /**
     * Reads the TasksCompletedView attributes by index: 1 gives the radius, 3 the stroke width, 0
     * the circle colour and 2 the ring colour, each with a default when it is not set.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);

        // getDimension returns pixels, so the defaults are 50 px and 5 px.
        mRadius = typedArray.getDimension(1, 50);
        mStrokeWidth = typedArray.getDimension(3, 5);
        mCircleColor = typedArray.getColor(0, 0xFFFFFFFF);
        mRingColor = typedArray.getColor(2, 0xFFFFFFFF);
        // The TypedArray is returned to the pool here and must not be read afterwards.
        typedArray.recycle();
        // Puts the ring's centre line half a stroke outside the circle so the stroke starts at the
        // circle edge: radius 50 and stroke 5 give 52.5, and the stroke covers 50 to 55.
        mRingRadius = mRadius+mStrokeWidth/2;
    }


    /**
     * Builds the paints once; each draw reuses them.
     */
    private void initVariable() {
        //画圆的画笔
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(getResources().getColor(R.color.transparent));//传一个透明的过去
        mCirclePaint.setStyle(Paint.Style.FILL);

        //渲染的进度
        mUsePaint=new Paint();
        mUsePaint.setAntiAlias(true);
        mUsePaint.setStyle(Paint.Style.FILL);
        mUsePaint.setColor(getResources().getColor(R.color.green));
        mUsePaint.setTextSize(MyProgressView.sp2px(mContext, 8));

        //圆环进度默认圆的画笔
        mRingDefaultPaint = new Paint();
        mRingDefaultPaint.setAntiAlias(true);
        mRingDefaultPaint.setColor(getResources().getColor(R.color.white));
        mRingDefaultPaint.setStyle(Paint.Style.STROKE);
        // Uses the same width as the progress ring so the progress arc exactly covers the
        // background ring.
        mRingDefaultPaint.setStrokeWidth(mStrokeWidth);

        //圆环的画笔
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        //文字画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(MyProgressView.sp2px(mContext, 16));

        //设置竖线的颜色
        mLinePaint=new Paint();
        mLinePaint.setColor(Color.WHITE);

        //文字高度
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // For example, ascent -30.2 and descent 8.1 give 38.3, rounded up to 39.
        mTxtHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

    }
    //属性值为像素值,sp to px
    public static int sp2px(Context context,int spValues) {
        // Multiplies by the font scale and adds 0.5 before truncating, which rounds to the nearest
        // pixel: 16 sp at scale 1.5 gives 24.5, so 24, and 8 sp at 1.3 gives 10.9, so 10.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValues * fontScale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Centre is taken from the current size on every draw, so the drawing follows size
        // changes.
        mXCenter = getWidth()/2;
        mYCenter = getHeight()/2;

        // 画中间的圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);


        // Square bounds with side 2 * mRingRadius centred on the view; right and bottom work out
        // to centre + mRingRadius.
        RectF rectF = new RectF();
        rectF.left = (mXCenter - mRingRadius);// 左上角x
        rectF.top = mYCenter - mRingRadius;// 左上角y
        rectF.right = mXCenter - mRingRadius + mRingRadius*2;// 右下角x
        rectF.bottom = mYCenter - mRingRadius + mRingRadius*2;// 右下角y
        // 画出圆环
        canvas.drawArc(rectF, -90, 360, false, mRingDefaultPaint);

        // The float cast avoids integer division: 25 of 100 sweeps 90 degrees. A total of 0 gives
        // Infinity, or NaN when mProgress is also 0, and not an exception.
        canvas.drawArc(rectF, -90, ((float) mProgress / mTotalProgress) * 360, false, mRingPaint);
        // 画进度百分比
        String showProgress=""+showpercent;//已经渲染的进度
        String usedFlow1;

        // With "ssd", 12.5 prints "12.5" and 12.0 prints "12.0"; otherwise the cast truncates, so
        // 12.9 prints "12".
        if ("ssd".equals(type)) {
            usedFlow1="" + showpercent;
        } else {
            usedFlow1=""+(int)showpercent;//已经渲染的进度
        }


        mTxtWidth=mTextPaint.measureText(usedFlow1,0,usedFlow1.length());
        // Left edge is shifted by half the measured width to centre the text; with a 39 px line
        // height the baseline sits 6.5 px below centre.
        canvas.drawText(usedFlow1,mXCenter - mTxtWidth / 2f,mYCenter + mTxtHeight / 6f,mTextPaint);

    }

    /**
     * 设置当前进度
     *
     * @param bottomEntity
     */
    public void setProgress(int bottomEntity) {
        // postInvalidate may be called from any thread; here it is reached on the handler's
        // thread.
        mProgress = bottomEntity;
        postInvalidate();
    }



    /**
     * 动画显示进度
     * @param mShowProgress
     */
    public void setmShowProgress(int mShowProgress,String type,int mTotalProgress,double showpercent) {
        // Each call stops the running animation thread, drops its pending steps and starts a new
        // animation thread from 0.
        if (mCircleThread != null) {
            // Ends the old loop either through InterruptedException in its sleep or through the
            // loop's interrupt check.
            mCircleThread.interrupt();
        }
        // Drops steps the old thread has already queued, so they cannot land after the new
        // animation has started.
        circleHandler.removeMessages(1);
        this.mShowProgress = mShowProgress;
        this.showpercent=showpercent;
        this.mTotalProgress = mTotalProgress;
        this.type = type;
        // Each CircleThread starts its count at 0, so every call replays the animation from the
        // start.
        mCircleThread = new Thread(new CircleThread());
        mCircleThread.start();
    }


    /**
     * 用于显示流量百分比
     */
    private class CircleThread implements Runnable{

        /**
         * The displayed value goes 1, 2, … up to mShowProgress: a target of 60 sends 60 messages
         * over about 1.8 s and then stops. A target of 0 or less sends nothing, and mProgress
         * keeps its earlier value.
         */
        int increment=0; //增量值
        int currentProgress=0;
        @Override
        public void run() {
            // Sleep clears the interrupt flag when it throws, so that case is handled by the
            // return in the catch rather than by this check.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(30);
                    increment=1;
                    // Each step needs a new Message because a sent Message belongs to the queue
                    // until it is handled.
                    Message m=new Message();
                    m.what=1;
                    if (currentProgress<mShowProgress) {
                        currentProgress+=increment;
                        m.obj=currentProgress;
                        circleHandler.sendMessage(m);
                    }else {
                        currentProgress=mShowProgress;
                        return;
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 设置使用过的流量
     * @param usedFlow
     */
    public void setUsedFlow(String usedFlow){
        this.usedFlow = usedFlow;
    }
}
