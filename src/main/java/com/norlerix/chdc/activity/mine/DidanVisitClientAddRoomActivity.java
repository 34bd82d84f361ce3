/*
 * Collects a room number, a deal time picked on a date-time wheel and one picked photo, then
 * returns them to the caller as one DidanAddRoomBean. The time picker fills dealTime and the photo
 * picker fills picPath. clickSubmit checks the room text, then the time, then the photo, and stops
 * with a toast at the first one missing. Only when all three are present does it set the result
 * and close the screen.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanAddRoomBean;
import com.norlerix.chdc.utils.ImageUtils;
import com.norlerix.chdc.utils.TimeUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.zzti.fengongge.imagepicker.PhotoSelectorActivity;

import java.util.Date;
import java.util.List;

/**
 * 添加成交楼房：楼房号、成交时间、成交确认单，以 "room" 结果 1 返回
 */
public class DidanVisitClientAddRoomActivity extends BaseActivity {

    private EditText etRoom;
    private TextView tvTime;
    private ImageView img;
    /**
     * Stays null until a time is picked, and clickSubmit treats null as "not chosen".
     */
    private String dealTime = null;//成交时间
    /**
     * Stays null until the photo picker returns, and clickSubmit treats null as "not chosen".
     */
    private String picPath = null;//成交确认单本地路径

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_visit_add_room;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("添加成交楼房");
        etRoom = (EditText) findViewById(R.id.et_room);
        tvTime = (TextView) findViewById(R.id.tv_time);
        img = (ImageView) findViewById(R.id.img);
        // One listener serves every clickable view. Any id not matched, which here is lay_back,
        // closes the screen without setting a result.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_submit:
                        clickSubmit();
                        break;
                    case R.id.tv_time:
                        selectTime();
                        break;
                    case R.id.img:
                        Intent intent = new Intent(DidanVisitClientAddRoomActivity.this, PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Passes a limit of 1, and onActivityResult reads only the first returned
                        // path.
                        intent.putExtra("limit", 1);
                        // 111 is the request code that onActivityResult checks for.
                        startActivityForResult(intent, 111);
                        break;
                    default:
                        finish();
                        break;
                }
            }
        };
        findViewById(R.id.lay_back).setOnClickListener(listener);
        findViewById(R.id.tv_submit).setOnClickListener(listener);
        tvTime.setOnClickListener(listener);
        img.setOnClickListener(listener);
    }

    private void selectTime() {
        // In this picker library the six flags enable year, month, day, hour and minute wheels and
        // hide the seconds wheel.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same formatted string is shown in tvTime and stored for submission.
                dealTime = TimeUtils.DateToStr(date);
                tvTime.setText(dealTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .isCenterLabel(false)
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without an Intent, as with a cancelled picker, are skipped by the
        // null check.
        if (data != null && requestCode == 111) {
            // Reads the "photos" extra as a list of paths, and an empty list would make get(0)
            // throw.
            List<String> paths = (List<String>) data.getExtras().getSerializable("photos");
            picPath = paths.get(0);
            ImageUtils.setImage(picPath, img);
        }
    }

    private void clickSubmit() {
        // The text is trimmed first, so a room number made only of spaces counts as empty.
        String roomNumber = etRoom.getText().toString().trim();
        if (roomNumber.length() == 0) {
            ToastUtlis.show(this, "请输入楼房号");
            return;
        }
        if (dealTime == null) {
            ToastUtlis.show(this, "请选择成交时间");
            return;
        }
        if (picPath == null) {
            ToastUtlis.show(this, "请选择成交确认单");
            return;
        }
        DidanAddRoomBean room = new DidanAddRoomBean();
        room.setRoomNumber(roomNumber);
        room.setDealTime(dealTime);
        room.setConfirmOrderPath(picPath);
        // The result code is 1, not RESULT_OK, so the caller has to match 1 before it reads the
        // "room" extra.
        setResult(1, new Intent().putExtra("room", room));
        finish();
    }
}
