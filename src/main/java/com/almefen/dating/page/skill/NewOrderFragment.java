/*
 * Builds the form where a player orders a companion's skill. Skill, price and profile details come
 * from the fragment arguments and are checked before NewOrderPresenter is bound. The header views
 * are then filled and a three-level day/hour/minute picker is set up. The minus and plus buttons
 * and the count field all update count and redraw the total as price times count. A picker
 * selection rewrites serviceTime, and confirm validates the form before calling submitOrder. The
 * presenter answers through showOrderCreated, which opens a payment dialog, and dismissing that
 * dialog closes the activity.
 */
package com.almefen.dating.page.skill;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.order.NewOrderBean;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.contract.skill.INewOrderPresenter;
import com.almefen.dating.contract.skill.NewOrderView;
import com.almefen.dating.dialog.OrderPaymentDialog;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.image.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import razerdp.basepopup.BasePopupWindow;

/**
 * 用于玩家下单陪玩
 */
public class NewOrderFragment extends BaseFragment<INewOrderPresenter> implements NewOrderView {
    @BindView(R.id.iv_new_order_avatar)
    ImageView ivNewOrderAvatar;
    @BindView(R.id.tv_new_order_nick)
    TextView tvNewOrderNick;
    @BindView(R.id.tv_new_order_unit_price)
    TextView tvNewOrderUnitPrice;
    @BindView(R.id.tv_new_order_name)
    TextView tvNewOrderName;
    @BindView(R.id.tv_new_order_time)
    TextView tvNewOrderTime;
    @BindView(R.id.iv_minus_count)
    ImageView ivMinusCount;
    @BindView(R.id.et_new_order_count)
    EditText etNewOrderCount;
    @BindView(R.id.tv_new_order_total)
    TextView tvNewOrderTotal;
    @BindView(R.id.et_new_order_remark)
    EditText etNewOrderRemark;

    private String skillId;
    private String avatar;
    private String nick;
    /**
     * Defaults to -1 when the argument is missing, and init rejects any negative value.
     */
    private int price;
    private String sku;
    private String skillName;
    /**
     * Starts at 1 and can drop to 0 only when the count field is cleared.
     */
    private int count = 1;

    /**
     * These three lists run in parallel: hourOptions.get(d) holds the hours for day d, and
     * minuteOptions.get(d).get(h) holds the minutes for that hour.
     */
    private List<String> dayOptions;
    private List<List<String>> hourOptions;
    private List<List<List<String>>> minuteOptions;
    private OptionsPickerView timePicker;
    /**
     * Always kept in the form "yyyy-MM-dd HH:mm:ss", which is what submitOrder receives.
     */
    private String serviceTime;

    /**
     * The bundle needs the keys skillId, nick, avatar, price, sku and skillName that initParams
     * reads.
     */
    public static NewOrderFragment newInstance(Bundle bundle) {
        NewOrderFragment fragment = new NewOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_new_order_v2;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // This assumes the arguments were set, as newInstance does.
        Bundle arguments = getArguments();
        skillId = arguments.getString("skillId", null);
        nick = arguments.getString("nick", null);
        avatar = arguments.getString("avatar", null);
        price = arguments.getInt("price", -1);
        sku = arguments.getString("sku", null);
        skillName = arguments.getString("skillName", null);
        // The default time is the server clock plus 60,000 ms, formatted in the device's default
        // time zone, so the order is valid even if the picker is never touched.
        serviceTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ServerTimeSync.getServerTime() + 1000 * 60));
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        // Returning here, before bindPresenter, keeps mPresenter unbound and stops initViews from
        // running with bad data.
        if (NullCheckUtils.isNullOrEmpty(skillId) || price < 0) {
            toast("数据异常");
            activity.finish();
            return;
        }
        bindPresenter(new NewOrderPresenter(this));
        initViews();
    }

    @OnClick({R.id.tv_new_order_confirm, R.id.iv_minus_count, R.id.iv_add_count, R.id.tv_new_order_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_minus_count:
                decreaseCount();
                break;
            case R.id.iv_add_count:
                increaseCount();
                break;
            case R.id.tv_new_order_time:
                // The check covers a click that arrives before initTimePicker has built the
                // picker.
                if (timePicker != null) {
                    timePicker.w();
                }
                break;
            case R.id.tv_new_order_confirm:
                checkData();
                break;
            default:
        }
    }

    @Override
    public void showOrderCreated(NewOrderBean data) {
        // The callback's data, an OrderDetailBean, shadows the outer NewOrderBean, so the detail
        // page opens with the id returned by the payment flow.
        new OrderPaymentDialog(activity, data.getOrderId(), data.getCost(), data.getGold(), new Callback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean data) {
                Jumper.openSkillOrderDetailActivity(activity, data.getOrderId());
            }
        }).setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            // The activity is closed whenever the dialog goes away, whether or not payment
            // succeeded.
            @Override
            public void onDismiss() {
                activity.finish();
            }
        }).showPopupWindow();
    }

    private void initViews() {
        GlideUtils.loadCircle(activity, avatar, ivNewOrderAvatar);
        tvNewOrderNick.setText(nick);
        // For example, price 50 with sku "小时" shows "50币/小时".
        String unitPrice = price + "币/" + sku;
        tvNewOrderUnitPrice.setText(unitPrice);
        tvNewOrderName.setText(skillName);
        // With count still at 1, the total first shows the unit price.
        refreshTotal();
        initTimePicker();
        bindListeners();
    }

    private void initTimePicker() {
        // The option lists must exist before the picker is handed them below.
        initTimeOptions();
        OptionsPickerBuilder timePickerBuilder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // The three indices are the positions chosen at the day, hour and minute levels.
                onTimeSelected(options1, options2, options3);
            }
        });

        timePickerBuilder.h(14)
                .t(15)
                .m(14)
                .u("选择服务时间")
                .i(getColor(R.color.colorPickerDivider))
                .e(getColor(R.color.colorPickerBackground))
                .r(getColor(R.color.colorPickerBackground))
                .f(getColor(R.color.colorPickerNegative))
                .n(getColor(R.color.colorPickerPositive))
                .p(getColor(R.color.colorPickerSelected))
                .q(getColor(R.color.colorPickerUnSelect))
                .s(getColor(R.color.colorPickerTitle))
                .l(0, 0, 0)
                .c(true)
                .b(false)
                .d(0x66000000);

        timePicker = timePickerBuilder.a();
        timePicker.C(dayOptions, hourOptions, minuteOptions);
    }

    private void initTimeOptions() {
        dayOptions = new ArrayList<>();
        hourOptions = new ArrayList<>();
        minuteOptions = new ArrayList<>();
        // Hours and minutes come from the device clock read in the GMT+8 zone, not from
        // ServerTimeSync.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int hh = calendar.get(Calendar.HOUR_OF_DAY);
        int mm = calendar.get(Calendar.MINUTE);
        logMsg("从日历获取到的时间为hour = " + hh + " min = " + mm);
        // 今天剩余的小时数，以及当前小时内剩余的可选分钟档（每15分钟一档，首档为“现在”）
        int remainHourInToday = 24 - hh;
        // Minutes are 0–59, so this starts at 4, one slot per quarter hour, and each quarter mark
        // already passed removes one slot: mm = 10 gives 4, mm = 20 gives 3, and mm = 50 gives 1.
        int remainMinuteInCurrentHour = mm >= 0 ? 4 : 5;
        remainMinuteInCurrentHour = mm >= 15 ? remainMinuteInCurrentHour - 1 : remainMinuteInCurrentHour;
        remainMinuteInCurrentHour = mm >= 30 ? remainMinuteInCurrentHour - 1 : remainMinuteInCurrentHour;
        remainMinuteInCurrentHour = mm >= 45 ? remainMinuteInCurrentHour - 1 : remainMinuteInCurrentHour;

        dayOptions.add("今天");
        dayOptions.add("明天");
        dayOptions.add("后天");

        // The index i matches the position in dayOptions, so 0 is today.
        for (int i = 0; i < 3; i++) {
            hourOptions.add(new ArrayList<>());
            minuteOptions.add(new ArrayList<>());

            if (i == 0) {
                for (int j = 0; j < remainHourInToday; j++) {
                    minuteOptions.get(i).add(new ArrayList<>());
                    // hh + j never passes 23, because j stays below 24 - hh.
                    hourOptions.get(i).add(formatTwoDigits( hh + j));
                    if (j == 0) {
                        // The current quarter becomes "现在" and the later quarters follow it: mm =
                        // 20 gives 现在, 30, 45; mm = 50 gives only 现在.
                        for (int k = 0; k < remainMinuteInCurrentHour; k++) {
                            if (k == 0) {
                                minuteOptions.get(i).get(j).add("现在");
                            } else {
                                minuteOptions.get(i).get(j).add(formatTwoDigits((4 - remainMinuteInCurrentHour + k) * 15));
                            }
                        }
                    } else {
                        for (int k = 0; k < 4; k++) {
                            minuteOptions.get(i).get(j).add(formatTwoDigits(k * 15));
                        }
                    }
                }
            } else {
                // Tomorrow and the day after each get all 24 hours with four quarter slots.
                for (int j = 0; j < 24; j++) {
                    minuteOptions.get(i).add(new ArrayList<>());
                    hourOptions.get(i).add(formatTwoDigits(j));
                    for (int k = 0; k < 4; k++) {
                        minuteOptions.get(i).get(j).add(formatTwoDigits(k * 15));
                    }
                }
            }
        }
    }

    /**
     * Pads values below 10: 5 becomes "05" and 45 stays "45".
     */
    private String formatTwoDigits(int it) {
        if (it < 10) {
            return "0" + it;
        } else {
            return String.valueOf(it);
        }
    }

    private void onTimeSelected(int options1, int options2, int options3) {
        Date date = new Date(ServerTimeSync.getServerTime());
        // The indices (0, 0, 0) can only be the "现在" slot. Its minute comes from server time, so
        // "14:07" shows minute "07" via substring(3), and serviceTime gets that exact minute with
        // seconds set to 00.
        if (options1 == 0 && options2 == 0 && options3 == 0) {
            SimpleDateFormat formatRange = new SimpleDateFormat("yyyy-MM-");
            SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
            SimpleDateFormat formatDay = new SimpleDateFormat("dd");
            String rangeStr = formatRange.format(date);
            String timeStr = formatTime.format(date);
            String dayStr = formatDay.format(date);
            showTime(dayOptions.get(options1), hourOptions.get(options1).get(options2)
                    , timeStr.substring(3));
            serviceTime = rangeStr + dayStr + " " + timeStr + ":00";
        } else {
            showTime(dayOptions.get(options1), hourOptions.get(options1).get(options2)
                    , minuteOptions.get(options1).get(options2).get(options3));

            // The days are added in milliseconds; options1 is at most 2, so 172,800,000 stays
            // within int range. Choosing (1, 9, 2) yields tomorrow's date followed by " 09:30:00".
            Date proDay = new Date(ServerTimeSync.getServerTime() + options1 * 24 * 60 * 60 * 1000);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ");
            String dateStr = formatter.format(proDay);
            serviceTime = dateStr + hourOptions.get(options1).get(options2) + ":" + minuteOptions.get(options1).get(options2).get(options3)
                    + ":00";
        }
    }

    private void showTime(String options1, String options2, String options3) {
        // For example, this shows "明天 09:30".
        tvNewOrderTime.setText(options1 + " " + options2 + ":" + options3);
    }

    private void bindListeners() {
        // The cursor shows only while the field has focus.
        etNewOrderCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (etNewOrderCount != null) {
                    if (hasFocus) {
                        etNewOrderCount.setCursorVisible(true);
                    } else {
                        etNewOrderCount.setCursorVisible(false);
                    }
                }
            }
        });

        etNewOrderCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A cleared field sets count to 0, which greys the minus button and shows a total
                // of 0; checkData later refuses that count.
                if (s.toString().isEmpty()) {
                    NewOrderFragment.this.count = 0;
                    // false skips setText here, since writing the field from inside its own
                    // watcher would fire this watcher again and overwrite what the user typed.
                    refreshCount(false);
                } else {
                    NewOrderFragment.this.count = Integer.parseInt(s.toString());
                    refreshCount(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNewOrderRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (etNewOrderRemark != null) {
                    if (hasFocus) {
                        etNewOrderRemark.setCursorVisible(true);
                    } else {
                        etNewOrderRemark.setCursorVisible(false);
                    }
                }
            }
        });
    }

    private void increaseCount() {
        count++;
        // Writing the new value into the field fires the text watcher, which parses the same
        // number back into count.
        refreshCount(true);
    }

    private void decreaseCount() {
        // The minus button is already disabled at count 1, and this check also stops the count
        // from going below 1.
        if (count <= 1) {
            OldLogHelper.logAttention(NewOrderFragment.class.getName() + "The value of 'count' is unexpected.it = " + count);
            return;
        }
        count--;
        refreshCount(true);
    }

    private void refreshCount(boolean refreshText) {
        // For example, count 1 greys the minus button and makes it unclickable, while count 2
        // shows the normal icon and enables it again.
        if (count <= 1) {
            ivMinusCount.setImageResource(R.mipmap.ic_minus_count_grey);
            ivMinusCount.setClickable(false);
        } else {
            ivMinusCount.setImageResource(R.mipmap.ic_minus_count);
            if (!ivMinusCount.isClickable()) {
                ivMinusCount.setClickable(true);
            }
        }

        if (refreshText) {
            etNewOrderCount.setText(String.valueOf(count));
        }
        refreshTotal();
    }

    private void refreshTotal() {
        // For example, price 30 with count 3 shows 90.
        int total = price * count;
        String t = String.valueOf(total);
        tvNewOrderTotal.setText(t);
    }

    /**
     * The checks run in order, skillId, then serviceTime, then count, and only the first failure
     * is reported; the remark is sent as typed, even if empty.
     */
    private void checkData() {
        if (NullCheckUtils.isNullOrEmpty(skillId)) {
            Toaster.showShortToast("数据异常");
            Logger.wtf("NewOrderFragment->checkData", "skillId is invalid");
        } else if (NullCheckUtils.isNullOrEmpty(serviceTime)) {
            Toaster.showShortToast("未选择服务时间");
        } else {
            if (count <= 0) {
                Logger.wtf("NewOrderFragment->checkData", "count <= 0");
                Toaster.showShortToast("下单数量错误");
            } else {
                mPresenter.submitOrder(skillId, serviceTime, count, etNewOrderRemark.getText().toString());
            }
        }
    }
}
