/*
 * Runs a seven-page introductory slider before login. The activity builds a ViewPager backed by
 * the inner SliderWizard adapter and a row of dot indicators. Page changes go through
 * viewListener, which records current_page, redraws the dots and relabels the buttons. The next
 * and back buttons read current_page to move the pager, and they open Login from the last or first
 * page. The pager is mirrored on the Y axis and each slide's children are mirrored back, so
 * swiping runs right-to-left while the content still reads normally.
 */
package com.pririvex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MainWizard extends AppCompatActivity {

    private ViewPager slide_viewpager;
    private LinearLayout ln_dot_layout;
    private SliderWizard slideadaptor;
    private Button btn_next,btn_back;
    private TextView[] m_dots;
    /**
     * Only onPageSelected writes this, so the button handlers act on the last page the pager
     * reported, starting from 0.
     */
    private int current_page=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wizard);

        btn_next=findViewById(R.id.btn_next);
        btn_back=findViewById(R.id.btn_back);
        slide_viewpager =findViewById(R.id.slide_viewpager);
        ln_dot_layout=findViewById(R.id.ln_dots);
        slideadaptor=new SliderWizard(this);
        slide_viewpager.setAdapter(slideadaptor);
        // Flipping the pager reverses swipe direction. SliderWizard.instantiateItem flips every
        // child view by 180 again so the slides are not shown mirrored.
        slide_viewpager.setRotationY(180);
        // Draws the dots before any page event, because the listener is not called for the initial
        // page 0.
        add_dot_in_linear(0);
        slide_viewpager.addOnPageChangeListener(viewListener);


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Index 6 is the last page of seven. On it, next opens Login, and
                // setCurrentItem(7) below is clamped by ViewPager to the last page, so the slider
                // stays put behind Login.
                if(current_page==6){
                    startActivity(new Intent(getApplicationContext(),Login.class));

                }
                slide_viewpager.setCurrentItem(current_page+1);
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same happens on the first page: back opens Login, and setCurrentItem(-1) is
                // clamped to 0.
                if(current_page==0){
                    startActivity(new Intent(getApplicationContext(),Login.class));
                }
                slide_viewpager.setCurrentItem(current_page-1);

            }
        });


    }

    /**
     * Rebuilds the indicator row from scratch on every call. The position must be 0 to 6, or
     * indexing m_dots throws. The fixed count of 7 has to match SliderWizard.getCount, or dots and
     * pages drift apart.
     */
    public void add_dot_in_linear(int postion){
        m_dots=new TextView[7];
        // Clears the previous dots first; otherwise each page change would append another seven.
        ln_dot_layout.removeAllViews();

        for(int i=0;i<m_dots.length;i++){
            m_dots[i]=new TextView(this);
            m_dots[i].setText(Html.fromHtml("&#8226;"));
            m_dots[i].setTextSize(35);
            m_dots[i].setTextColor(Color.parseColor("#CCCCCC"));
            ln_dot_layout.addView(m_dots[i]);
        }
        if(m_dots.length>0){
            // Only the selected page's dot turns white; all others stay grey. For example,
            // selecting page 3 whitens the fourth bullet.
            m_dots[postion].setTextColor(Color.parseColor("#FFFFFF"));
        }
    }


    ViewPager.OnPageChangeListener viewListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            // The dots are redrawn before current_page is updated, so both reflect the same index
            // i.
            add_dot_in_linear(i);
            current_page=i;

            // On the first page the back button is hidden and emptied. On the last page
            // (m_dots.length-1, i.e. 6) the next button gets a different label. Every page in
            // between shows both buttons with the regular labels.
            if(i==0){
                btn_next.setText("بعدی");
                btn_back.setText("");
                btn_back.setVisibility(View.INVISIBLE);


            }else if(i==m_dots.length-1){
                btn_back.setVisibility(View.VISIBLE);
                btn_next.setText("ثبت نام");
                btn_back.setText("قبلی");
            }else{
                btn_back.setVisibility(View.VISIBLE);
                btn_next.setText("بعدی");
                btn_back.setText("قبلی");
            }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    /**
     * Supplies the slides from three parallel arrays indexed by page position, and uses the
     * inflated root view itself as the page key.
     */
    public class SliderWizard extends PagerAdapter{

        Context context;
        LayoutInflater layoutInflater;


        public SliderWizard(Context context){
            this.context=context;
        }


        /**
         * These three arrays are read with the same position, so each must have at least
         * getCount() entries.
         */
        public int[] arr_slide_images={
            R.drawable.scr_slide_0,
            R.drawable.scr_slide_1,
            R.drawable.scr_slide_2,
            R.drawable.scr_slide_3,
            R.drawable.scr_slide_4,
            R.drawable.scr_slide_5,
            R.drawable.scr_slide_6
        };


        public String[] arr_slide_heading={
            "آموزیار",
            "آزمون های آنلاین آموزیار را شرکت کن",
            "کارنامه تحلیل آزمونت را همراه با نمودار ببین",
            "آزمون دلخواهت را بساز",
            "نقاط ضعفت را ریشه یابی کن",
            "یک مشاور تحصیلی را کنارت داشته باش",
            "برای یک تجربه نو و فوق العاده آماده باش"
        };


        public String[] arr_slide_description={
            "ارائه کننده سبکی نوین و متمایز برای پیشرفت تحصیلی دانش پژوهان در امر مشاوره، آزمون های آنلاین و آموزش",
            "برگزاری آزمون های متنوع و هدفمند به صورت چهارگزینه ای، درک مطلب و تشریحی <br>و ارائه درسنامه بر اساس آخرین تغییرات نظام آموزشی ",
            "ارائه گزارش دقیق و کارنامه مشاوره محور بعلاوه پاسخ نامه تشریحی با ذکر درجه سختی سوالات و تحلیل عملکرد به صورت نمودار",
            "امکان ساخت آزمون از هر فصل و موضوع در هر ساعت از شبانه روز در ابزاری به نام آزمون تمرینی",
            "ابزاری منحصر به فرد برای رفع نقاط ضعف به نام جعبه مرور  و امکان ساخت آزمون از اشکالات درسی",
            "امکان برنامه ریزی تحصیلی و رفع اشکال به صورت آنلاین و نیز به صورت حضوری توسط اساتید منتخب",
            "به خانواده آموزیار خوش آمدی"
        };






        @Override
        public int getCount() {
            // The page count comes from the heading array: seven entries here, matching the seven
            // dots.
            return arr_slide_heading.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view it inflated, so identity comparison recognises a
            // page. The cast requires the root of wizard_layout to be a RelativeLayout.
            return view==(RelativeLayout) object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false and added explicitly below, as PagerAdapter expects
            // the adapter to attach its own page views.
            View view= layoutInflater.inflate(R.layout.wizard_layout,container,false);
            ImageView img_slide=(ImageView)view.findViewById(R.id.img_slide);
            TextView tv_slide_heading=(TextView)view.findViewById(R.id.tv_slide_heading);
            TextView tv_slide_desc=(TextView)view.findViewById(R.id.tv_slide_desc);

            img_slide.setImageResource(arr_slide_images[position]);
            tv_slide_heading.setText(arr_slide_heading[position]);
            // Descriptions pass through Html.fromHtml so markup such as <br> in the second entry
            // becomes a line break.
            tv_slide_desc.setText(Html.fromHtml(arr_slide_description[position]));

            img_slide.setRotationY(180);
            tv_slide_heading.setRotationY(180);
            tv_slide_desc.setRotationY(180);




            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same root view that instantiateItem added; the cast assumes that view is
            // a RelativeLayout.
            container.removeView((RelativeLayout)object);

        }
    }

}
