/*
 * Shows a popup with two toggleable filter options, keeps the chosen combination in the shared
 * static filterState, and reports each change to a FilterChangeListener. setupLayout must run
 * before showAt or reset, since those use the views it inflates. showAt reapplies the stored state
 * to the checkboxes with applyingState raised, so those programmatic changes skip
 * onCheckedChanged's logic, then shows the window sized by popup type. Tapping an option row
 * toggles its checkbox, and onCheckedChanged then updates filterState. dismiss saves filterState
 * into typeOneState or typeOtherState, depending on the popup type, and notifies the listener.
 */
package com.jalrivia.dz.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.FilterChangeListener;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.util.CommonUtils;

/**
 * 下拉提示框
 */
public class OptionPopupWindow extends PopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	/**
	 * 当前的提示框类型
	 */
	private int popupType;

	/**
	 * 获取Context上下文
	 */
	private Context context;
	
	/**
	 * 内容视图
	 */
	private View contentView;
	
	/**
	 * 选项第一行
	 */
	private LinearLayout firstOptionLayout;

	/**
	 * 选项第二行
	 */
	private LinearLayout secondOptionLayout;

	/**
	 * 第一个复选框
	 */
	private CheckBox firstCheckBox;

	/**
	 * 第二个复选框
	 */
	private CheckBox secondCheckBox;

	/**
	 * 遮盖的DropDown选项
	 */
	private RelativeLayout maskLayout;

	/**
	 * 锚载View
	 */
	private View anchorView;

	/**
	 * 预防isChecked被点击
	 */
	private boolean resetting = false;

	/**
	 * 预防在正在设置状态重复添加
	 */
	private boolean applyingState = false;
	
	/**
	 * 筛选改变条件
	 */
	private FilterChangeListener filterListener;
	
	/**
	 * 关闭按钮
	 */
	private ImageButton closeButton;
	
	/**
	 * 当前过滤状态 -1默认，1选中第一项，2选中第二项，3两项都选中
	 */
	public static int filterState = -1;

	/**
	 * 类型1提示框关闭时的过滤状态
	 */
	public static int typeOneState = -1;

	/**
	 * 其他类型提示框关闭时的过滤状态
	 */
	public static int typeOtherState = -1;
	
	/**
	 * 构造器
	 */
	public OptionPopupWindow(Context context, FilterChangeListener filterListener) {
		super();
		this.context = context;
		this.filterListener = filterListener;
	}
	
	/**
	 * 处理第一个选项的事件
	 */
	private void handleFirstCheck() {
		// 判断登录
		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			// 未设置车辆品牌的情况
			if (CommonUtils.isBlank(UserInfoEntity.getInstance().getCarBrandId())) {
				// This uncheck is not suppressed, so it re-enters onCheckedChanged as an unchecked
				// first box. The listener first hears onSecondOptionSelected or
				// onNoOptionSelected, with filterState set to 2 or -1, and only then
				// onCarBrandMissing.
				firstCheckBox.setChecked(false);
				filterListener.onCarBrandMissing();
			}
			// 已设置品牌就判断筛选方案
			else {
				// The second box decides the combination: if it is checked the state is 3 (both),
				// otherwise 1 (first only).
				if (secondCheckBox.isChecked()) {
					filterState = 3;
					filterListener.onBothOptionsSelected();
				} else {
					filterState = 1;
					filterListener.onFirstOptionSelected();
				}
			}
		}
		// 未登录
		else {
			// As in the missing-brand case, this uncheck runs onCheckedChanged again before
			// onLoginRequired is sent.
			firstCheckBox.setChecked(false);
			filterListener.onLoginRequired();
		}
	}
	
	/**
	 * 重置方法
	 */
	public void reset() {
		// While resetting is true, onCheckedChanged ignores the setChecked calls below, so no
		// listener callback fires. The three static states are cleared directly, and because they
		// are shared by every instance, the saved state of both popup types is lost.
		resetting = true;
		if (firstCheckBox.isChecked())
			firstCheckBox.setChecked(false);
		if (secondCheckBox.isChecked())
			secondCheckBox.setChecked(false);
		filterState = -1;
		typeOneState = -1;
		typeOtherState = -1;
		resetting = false;
	}

	/**
	 * 设置布局
	 */
	public void setupLayout(int type) {
		this.popupType = type;
		// Type 2 wires neither a close button nor a mask, type 1 wires both, and any other type
		// wires only the mask. Every layout must contain the two option rows and checkboxes looked
		// up below.
		if (type == 2) {
			contentView = LayoutInflater.from(context).inflate(2130903173, null);
		} else {
			if (type == 1) {
				contentView = LayoutInflater.from(context).inflate(2130903065, null);
				closeButton = (ImageButton)contentView.findViewById(R.id.mainCloseButton);
				maskLayout = (RelativeLayout)contentView.findViewById(R.id.mainMaskLayout);
				closeButton.setOnClickListener(this);
				maskLayout.setOnClickListener(this);
			} else {
				contentView = LayoutInflater.from(context).inflate(2130903145, null);
				maskLayout = (RelativeLayout)contentView.findViewById(R.id.mainMaskLayout);
				maskLayout.setOnClickListener(this);
			}
		}

		firstOptionLayout = (LinearLayout) contentView.findViewById(R.id.firstOptionLayout);
		secondOptionLayout = (LinearLayout) contentView.findViewById(R.id.secondOptionLayout);
		
		firstCheckBox = (CheckBox) contentView.findViewById(R.id.firstCheckBox);
		secondCheckBox = (CheckBox) contentView.findViewById(R.id.secondCheckBox);
		
		// Row clicks go to onClick, which flips the matching checkbox, so the whole row acts as
		// the tap target.
		firstOptionLayout.setOnClickListener(this);
		secondOptionLayout.setOnClickListener(this);
		
		// Both boxes share this object's onCheckedChanged, which tells them apart by view id.
		firstCheckBox.setOnCheckedChangeListener(this);
		secondCheckBox.setOnCheckedChangeListener(this);
	}

	/**
	 * 根据当前过滤状态恢复选项并显示提示框
	 */
	public void showAt(View anchorView, int xoffset, int yoffset) {

		// filterState is static, so the state restored here may have been set by another instance.
		// The listener is told of it before the boxes change; for example, state 3 sends
		// onBothOptionsSelected and then checks both boxes.
		if (filterState == 1) {
			filterListener.onFirstOptionSelected();
			// applyingState stays true until the end of showAt, so these setChecked calls do not
			// run the filter logic a second time.
			applyingState = true;
			firstCheckBox.setChecked(true);
			secondCheckBox.setChecked(false);
		} else if (filterState == 2) {
			filterListener.onSecondOptionSelected();
			applyingState = true;
			secondCheckBox.setChecked(true);
			firstCheckBox.setChecked(false);
		} else if (filterState == 3) {
			filterListener.onBothOptionsSelected();
			applyingState = true;
			firstCheckBox.setChecked(true);
			secondCheckBox.setChecked(true);
		} else {
			// In the default state, onNoOptionSelected is sent only when the two saved per-type
			// states differ. For example, with type 1 closed at 1 and the other type closed at -1
			// it is sent; if both are -1, no callback is sent.
			if (OptionPopupWindow.typeOtherState != OptionPopupWindow.typeOneState) {
				filterListener.onNoOptionSelected();
			}
			applyingState = true;
			firstCheckBox.setChecked(false);
			secondCheckBox.setChecked(false);
		}
		this.anchorView = anchorView;
		this.setContentView(contentView);
		// Type 1 fills the screen. Type 3 fills the screen width and the height left below
		// yoffset: screen height minus yoffset. Other types wrap their content.
		if (popupType == 1) {
			this.setWidth(CommonUtils.getScreenWidth());
			this.setHeight(CommonUtils.getScreenHeight());
		} else if (popupType == 3) {
			this.setWidth(CommonUtils.getScreenWidth());
			this.setHeight(CommonUtils.getScreenHeight() - yoffset);
		} else {
			this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		this.setOutsideTouchable(true);
		// A transparent background drawable is set together with outside touch, because a
		// PopupWindow without a background may not react to touches outside it.
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.showAtLocation(anchorView, Gravity.NO_GRAVITY, xoffset, yoffset);
		// Cleared only after the window is shown, so later user toggles go through
		// onCheckedChanged normally.
		applyingState = false;
	}

	/**
	 * 提示框隐藏
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		// The filterState at close is saved as the last state for this kind of popup, and showAt
		// compares the two saved values when the state is default. onChange fires on every
		// dismiss, even when nothing changed.
		if (popupType == 1) {
			OptionPopupWindow.typeOneState = filterState;
		} else {
			OptionPopupWindow.typeOtherState = filterState;
		}
		filterListener.onChange();
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Changes made by reset or showAt are skipped here. User toggles, and the setChecked calls
		// from onClick and handleFirstCheck, update filterState.
		if (!resetting && !applyingState) {
			switch (buttonView.getId()) {
				case R.id.firstCheckBox:
					// Checking the first box goes through handleFirstCheck, which may undo it.
					// Unchecking falls back to 2 if the second box is still checked, otherwise to
					// -1.
					if (isChecked) {
						handleFirstCheck();
					} else {
						if (secondCheckBox.isChecked()) {
							filterState = 2;
							filterListener.onSecondOptionSelected();
						} else {
							filterState = -1;
							filterListener.onNoOptionSelected();
						}
					}
					break;
				case R.id.secondCheckBox:
					// The state follows from both boxes: checking the second box gives 3 if the
					// first is also checked and 2 if not, and unchecking it leaves 1 or -1.
					if (isChecked) {
						if (firstCheckBox.isChecked()) {
							filterState = 3;
							filterListener.onBothOptionsSelected();
						} else {
							filterState = 2;
							filterListener.onSecondOptionSelected();
						}
					} else {
						if (firstCheckBox.isChecked()) {
							filterState = 1;
							filterListener.onFirstOptionSelected();
						} else {
							filterState = -1;
							filterListener.onNoOptionSelected();
						}
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The close button and the mask both dismiss. Each option row flips its own checkbox,
		// which then runs onCheckedChanged.
		switch (v.getId()) {
			case R.id.mainCloseButton:
				this.dismiss();
				break;
			case R.id.mainMaskLayout:
				this.dismiss();
				break;
			case R.id.firstOptionLayout:
				firstCheckBox.setChecked(!firstCheckBox.isChecked());
				break;
			case R.id.secondOptionLayout:
				secondCheckBox.setChecked(!secondCheckBox.isChecked());
				break;
		}
	}
}
