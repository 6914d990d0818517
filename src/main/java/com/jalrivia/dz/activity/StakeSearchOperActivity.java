/*
 * Runs a charging-stake search screen with three layouts, chosen by updateLayoutMode: a start
 * layout with hot words and recent searches, a result list, and a no-result layout, the last two
 * with a filter bar. A search can start from a history row, a hot-word button, the search button
 * or a filter option. Each path calls ChargeApi.fetchChargeInfo with the current word, the stored
 * coordinates and the chargeTypeFilter and brandFilter fields, and the answer comes back through
 * onChargesLoaded or onChargeFailed. Hot words load once through fetchTokenInfo and arrive in
 * onSuccess. Leaving always goes through handleBack, which uses returnMode either to broadcast to
 * MainActivity or to restore the static filter state and shared result list that onCreate saved.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.ChargeInfoAdapter;
import com.jalrivia.dz.activity.adapter.TextListAdapter;
import com.jalrivia.dz.activity.callback.ChargeSelectCallback;
import com.jalrivia.dz.activity.callback.FilterChangeListener;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.database.EditHistoryDao;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.ChargeApi;
import com.jalrivia.dz.view.ClearEditText;
import com.jalrivia.dz.view.OptionPopupWindow;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class StakeSearchOperActivity extends BaseActivity implements FilterChangeListener, TextWatcher, OnClickListener, OnItemClickListener, ResultCallback, ChargeSelectCallback {

	/**
	 * Set to this activity in onCreate before initViews, which passes it to both adapters.
	 */
	Context context;
	ChargeSelectCallback callback;
	/** 搜索输入框 */
	ClearEditText searchInput;
	/** 返回，返回键 */
	private ImageButton backButton;
	/** 查询，查询按钮 */
	private Button searchButton;
	/** 取消，结果界面取消按钮 */
	private Button cancelButton;
	/** 历史列表 */
	private ListView historyList;
	/** 空历史提示 */
	private TextView emptyHint;
	/** 查询结果列表 */
	private ListView resultList;
	/** 搜索结果界面 */
	private RelativeLayout resultLayout;
	/** 上传充电桩无 */
	private Button uploadButton;
	/** 搜索无结果时提示 */
	private LinearLayout noResultLayout;
	/**
	 * Holds the history list; only layout mode 1 makes it visible.
	 */
	private RelativeLayout historyLayout;
	/** 初始界面 */
	private LinearLayout hintLayout;
	/** 筛选栏箭头 */
	private ImageView filterArrow;
	/** 筛选提示 */
	private TextView filterHint;

	/** 热词按钮ID数组 */
	private int[] hotButtonIds = new int[] { R.id.term_button_1, R.id.term_button_2,
			R.id.term_button_3, R.id.term_button_4, R.id.term_button_5, R.id.term_button_6,
			R.id.term_button_7, R.id.term_button_8 };

	/** 筛选栏 */
	private LinearLayout filterBar;
	/** 内容布局 */
	private RelativeLayout contentLayout;

	/** 历史记录数据 */
	private ArrayList<String> historyWords = null;
	/** 查询结果数据 */
	private List<ChargeInfoEntity> resultData = new ArrayList<ChargeInfoEntity>();
	/** 清空历史记录的列表项 */
	private String clearHistoryLabel = "清空搜索历史";

	/** 查询桩的api */
	ChargeApi stakeRequest;

	// 经纬度
	String latitude;
	/**
	 * Both coordinates are read once in onCreate from SystemEntity and passed unchanged to every
	 * fetchChargeInfo call in this class.
	 */
	String longitude;

	// 筛选条件
	private String chargeTypeFilter = "1";
	/**
	 * chargeTypeFilter and brandFilter are the last two arguments of each fetchChargeInfo call.
	 * updateFilterHint rewrites them from OptionPopupWindow.filterState, and updateLayoutMode(1)
	 * sets both to null.
	 */
	String brandFilter = "0";
	/** 搜索方式 */
	private int searchType;
	/** 搜索的热词 */
	private String[] hotWords = null;
	/** 搜索内容 */
	String searchWord;
	/** 历史列表添加器 */
	private TextListAdapter historyAdapter;
	/** 查询结果列表添加器 */
	private ChargeInfoAdapter resultAdapter;
	/** 筛选弹出框 */
	private OptionPopupWindow filterPopup;
	/** 记录筛选状态 */
	boolean filterShowing = false;
	/** 返回之前的状态 */
	private int returnMode = 0;
	/** 记录筛选 */
	private int cachedFilter = -1;
	// 模糊查询结果备份
	private List<ChargeInfoEntity> cachedResult;

	/**
	 * 点击历史列表项。
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击的位置是最后一个值，用户历史详记数加1则表示想要清空用户历史详记
		if (position + 1 == historyWords.size()) {
			// 清空数据库缓存的用户历史详记
			EditHistoryDao.getInstance(context).clearEdits();
			// 清空用户历史详记集合
			historyWords.clear();
			// 刷新历史记录数据展示
			historyAdapter.notifyDataSetChanged();
			// 设置提示信息界面为显示状态
			emptyHint.setVisibility(View.VISIBLE);
		} else {
			// 用户点击查询，并不是点击“清空用户历史详记data”
			returnMode = 1;
			// A search started from history drops the popup's selection and blanks the hint text,
			// but updateFilterHint is not called, so the request below sends whatever filter
			// values the fields already hold.
			filterPopup.reset();
			// 重置筛选提示文字
			filterHint.setText("");
			// 先将点击的这条数据添加到编辑框内
			searchInput.setText(historyWords.get(position).toString());
			// The cursor goes to the end of the inserted word, then focus and the soft keyboard
			// are requested so the user can keep editing it.
			searchInput.setSelection(historyWords.get(position).toString().length());
			searchInput.setFocusable(true);
			searchInput.setFocusableInTouchMode(true);
			searchInput.requestFocus();
			((InputMethodManager) searchInput.getContext().getSystemService(INPUT_METHOD_SERVICE))
					.showSoftInput(searchInput, 0);

			// searchWord has to be set here because both the request below and saveHistory read
			// it.
			searchWord = historyWords.get(position).toString();

			// 进行点击的条目请求服务器数据(点击哪条条目就查询哪条数据)
			stakeRequest.fetchChargeInfo(this, this, longitude, latitude, searchWord,
					chargeTypeFilter, brandFilter);

			// 如果用户点击的是本地已存在的历史用户历史详记，则删除原数据，将用户点击的元素添加到集合头部，放在编辑框展示
			EditHistoryDao.getInstance(context).deleteEdit(historyWords.get(position));
			// Removing the clicked row first means saveHistory will not find it and will insert
			// searchWord at index 0 instead. For example, [w, label] becomes [label] here and then
			// [w, label] again.
			historyWords.remove(position);

			// 写入一条新的数据，并刷新数据
			// 多个词语时只在前两个词语之间保留空格
			EditHistoryDao.getInstance(this).saveEdit(splitKeyword(searchWord));
			// The database receives the splitKeyword form while historyWords keeps the raw word,
			// so for three or more words the stored entry and the shown row differ.
			saveHistory();

		}
	}

	/**
	 * 搜索编辑事件。
	 */
	private void bindEditorAction() {
		searchInput.setOnEditorActionListener(new StakeSearchEditorListener(this));
	}

	/**
	 * 将数据记录起来
	 */
	final void saveHistory() {
		// historyWords is kept newest first, with clearHistoryLabel as the last row whenever any
		// word is present. This method moves or inserts searchWord at index 0 and caps the list at
		// five words plus the label.
		boolean searchRecordExist = false;
		if (historyWords.size() == 0) {
			// 如果之前的集合当中一条数据都没有，则直接添加
			historyWords.add(searchWord);
		} else {
			// 有数据的时候，判断当前添加的数据是否能在之前找到、
			for (int i = 0; i < historyWords.size(); i++) {
				// An existing entry is moved to the front rather than duplicated; for example [a,
				// b, label] with searchWord b becomes [b, a, label].
				if (searchWord.equals(historyWords.get(i))) {
					// 如果找到了这个记录，则将原来的记录删除，再写到头部
					historyWords.remove(i);
					historyWords.add(0, searchWord);
					// 将是否存在标志记为是
					searchRecordExist = true;
					break;
				}
			}

			// 根据是否存在判断是否更新详记
			if (!searchRecordExist) {
				// Six rows means five words plus the label, so index size-2 is the oldest word. It
				// is deleted from the database in both its raw and splitKeyword forms and then
				// dropped from the list. Example: [e, d, c, b, a, label] loses a, and the new word
				// goes in front, giving six rows again.
				if (historyWords.size() == 6) {
					// 之前满五条数据，本次添加则丢掉最后的一条数据
					EditHistoryDao.getInstance(this).deleteEdit(
							historyWords.get(historyWords.size() - 2));
					EditHistoryDao.getInstance(this).deleteEdit(
							splitKeyword(historyWords.get(historyWords.size() - 2)));
					historyWords.remove(historyWords.size() - 2);
				}

				historyWords.add(0, searchWord);
			}
		}

		// 判断集合当中是否有“清空搜索历史”,如果有“清空搜索历史”则不用添加、没有则添加
		if (historyWords.size() == 1) {
			// The size is 1 here only right after a word went into an empty list, so the label is
			// appended once; later inserts at index 0 keep it last.
			historyWords.add(1, clearHistoryLabel);
		}
		// 历史记录界面提示信息隐藏
		emptyHint.setVisibility(View.GONE);
		// 刷新列表数据
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 界面上展示的是搜索的数据 ；数据库存储的是真正搜索到的数据
	 * 
	 * @param searchWord 历史记录（历史搜索词）
	 */
	private String splitKeyword(String searchWord) {
		// Splits on single spaces and keeps one space only between the first two tokens, joining
		// the rest directly, so "a b c d" gives "a bcd". With two or fewer tokens the trimmed
		// input is returned unchanged. Repeated spaces produce empty tokens: "a  b" with two
		// spaces gives three tokens and returns "a b".
		String[] timessplit = searchWord.trim().split(" ");
		StringBuffer newSearchWord = new StringBuffer();
		if (timessplit.length > 2) {
			newSearchWord.append(timessplit[0].trim()).append(" ").append(timessplit[1].trim());
			// 从下一个字符串占位开始，连接其它多余尾部(如：共享充电桩)
			for (int i = 2; i < timessplit.length; i++) {
				newSearchWord.append(timessplit[i].trim());
			}
		} else {
			// 如果结果只是单词情况
			newSearchWord.append(searchWord.trim());
		}

		return newSearchWord.toString();
	}

	/**
	 * 更新列表显示状态。 searchType 1：初始界面 2：有查询结果 其它：查询列表界面（没有结果）
	 */
	void updateLayoutMode(int searchType) {
		// Besides toggling views, mode 1 sets both filter fields to null. Mode 2 and the default
		// branch make the input non-focusable, which is why every path that edits it first calls
		// setFocusable(true). Callers pass 3 for an empty result.
		switch (searchType) {
			case 1:
				hintLayout.setVisibility(View.VISIBLE);
				historyLayout.setVisibility(View.VISIBLE);
				filterBar.setVisibility(View.GONE);
				resultLayout.setVisibility(View.GONE);
				noResultLayout.setVisibility(View.GONE);
				searchButton.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				// 查询类型为初始类型
				chargeTypeFilter = null;
				brandFilter = null;
				break;
			case 2:
				hintLayout.setVisibility(View.GONE);
				historyLayout.setVisibility(View.GONE);
				filterBar.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.VISIBLE);
				noResultLayout.setVisibility(View.GONE);
				searchButton.setVisibility(View.GONE);
				cancelButton.setVisibility(View.VISIBLE);
				// 列表点击后，搜索框不获取焦点
				searchInput.setFocusable(false);
				// 搜索成功则隐藏键盘
				CommonUtils.hideKeyboard(context, searchInput);
				break;

			default:
				hintLayout.setVisibility(View.GONE);
				historyLayout.setVisibility(View.GONE);
				filterBar.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.GONE);
				noResultLayout.setVisibility(View.VISIBLE);
				searchButton.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				// 搜索无结果，搜索框不获取焦点
				searchInput.setFocusable(false);
				break;
		}
	}

	/**
	 * Order matters: onCreate must already have created stakeRequest and filterPopup and read the
	 * coordinates, and filterBar and resultLayout must be looked up before updateLayoutMode uses
	 * them.
	 */
	private void initViews() {
		// 查询按钮设置
		searchButton = (Button) findViewById(R.id.term_search_btn);
		cancelButton = (Button) findViewById(R.id.term_cancel_btn);
		searchInput = (ClearEditText) findViewById(R.id.term_search_input);
		backButton = (ImageButton) findViewById(R.id.term_seachback_btn);
		historyList = (ListView) findViewById(R.id.term_history_list);
		hintLayout = (LinearLayout) findViewById(R.id.term_hint);
		uploadButton = (Button) findViewById(R.id.term_search_supply);

		resultList = (ListView) findViewById(R.id.term_result_list);
		noResultLayout = (LinearLayout) findViewById(R.id.term_noresult_layout);
		historyLayout = (RelativeLayout) findViewById(R.id.term_layout_top);

		filterArrow = (ImageView) findViewById(R.id.term_filter_arrow);
		filterHint = (TextView) findViewById(R.id.term_filter_hint);
		emptyHint = (TextView) findViewById(R.id.term_history_hint);

		// 增加对搜索输入框的监听事件
		searchInput.addTextChangedListener(this);

		backButton.setOnClickListener(this);
		historyList.setOnItemClickListener(this);
		searchButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);

		cancelButton.setOnClickListener(this);

		// The empty list is replaced by the one getAllEdits returns; the label row is appended
		// only when stored history exists.
		historyWords = new ArrayList<String>();
		// 获取本地存储的历史数据
		historyWords = EditHistoryDao.getInstance(this).getAllEdits();

		if (historyWords.size() > 0)
			historyWords.add(historyWords.size(), clearHistoryLabel);

		// The adapter is given this same list instance, which saveHistory, onItemClick and
		// onRetryLoad later change before calling notifyDataSetChanged.
		historyAdapter = new TextListAdapter(context, historyWords, this);
		historyList.setAdapter(historyAdapter);

		resultAdapter = new ChargeInfoAdapter(context, resultData, this);
		resultList.setAdapter(resultAdapter);

		// 键盘搜索事件
		bindEditorAction();

		// 获取所有热词
		stakeRequest.fetchTokenInfo(this, this);

		filterBar = (LinearLayout) findViewById(R.id.term_filter_bar);
		filterBar.setOnClickListener(this);
		resultLayout = (RelativeLayout) findViewById(R.id.term_result_layout);

		// updateLayoutMode runs first, so in mode 1 the filter fields it nulls are then rebuilt by
		// updateFilterHint from OptionPopupWindow.filterState.
		updateLayoutMode(searchType);
		updateFilterHint();

		// 搜索类型为2时直接加载查询结果
		if (searchType == 2) {
			// searchType 2 means the intent supplied a search word, so the query runs at once with
			// the filters just loaded.
			stakeRequest.fetchChargeInfo(this, this, longitude, latitude, searchWord,
					chargeTypeFilter, brandFilter);
		}

		contentLayout = (RelativeLayout) findViewById(R.id.term_limit_width);

		// 为搜索栏设置焦点监听
		searchInput.setOnFocusChangeListener(new StakeSearchFocusListener(this));

		searchInput.setOnClickListener(this);

		// Still empty means getAllEdits returned nothing and no label was added, so the
		// empty-history hint is shown.
		if (historyWords.size() == 0) {
			emptyHint.setVisibility(View.VISIBLE);
		}

		if (!CommonUtils.isBlank(searchWord)) {
			searchInput.setText(searchWord);
			searchInput.setSelection(searchWord.length());
		}

		filterBar.setOnSystemUiVisibilityChangeListener(new StakeSearchSystemUiListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the calls in onPause under the same tag string.
		b_2.a("activityStakeSearch");
		b_2.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("activityStakeSearch");
		b_2.a(this);
		// Closing the popup on pause keeps filterShowing consistent with what is on screen.
		if (filterPopup != null) {
			filterPopup.dismiss();
			filterShowing = false;
		}
	}

	/**
	 * 选择热词
	 */
	private void selectHotWord(int wordIndex) {
		// 用户点击查询，并不是点击“清空用户历史详记data”
		returnMode = 1;
		// 先将点击的这条数据添加到编辑框内
		searchInput.setText(hotWords[wordIndex]);
		// wordIndex indexes hotWords, which onSuccess aligned with hotButtonIds. The query below
		// is sent before filterPopup.reset and updateFilterHint, so it uses the filter fields as
		// they were. The word is saved to the database raw, not through splitKeyword.
		searchInput.setSelection(hotWords[wordIndex].length());
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();
		((InputMethodManager) searchInput.getContext().getSystemService(INPUT_METHOD_SERVICE))
				.showSoftInput(searchInput, 0);

		// 进行点击的条目请求服务器数据(点击哪条条目就查询哪条数据)
		stakeRequest.fetchChargeInfo(this, this, longitude, latitude, hotWords[wordIndex],
				chargeTypeFilter, brandFilter);

		// 将热词设置为搜索词
		searchWord = hotWords[wordIndex];
		// 重置筛选
		filterPopup.reset();
		// 更新筛选提示
		updateFilterHint();

		// 保存热词到历史记录
		EditHistoryDao.getInstance(this).saveEdit(searchWord);
		saveHistory();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.term_search_input:
				// Tapping the input returns to a fresh-search state. searchType 1 makes back leave
				// or reset by the current layout instead of always leaving, the popup closes, and
				// focus is restored after updateLayoutMode made the field non-focusable.
				searchType = 1;
				filterShowing = false;
				filterHint.setText("");
				filterPopup.dismiss();

				searchWord = "";
				searchInput.setFocusable(true);
				searchInput.setFocusableInTouchMode(true);
				searchInput.requestFocus();
				searchInput.findFocus();
				CommonUtils.showKeyboard(this, searchInput);
				break;
			case R.id.term_search_supply:
				if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
					// Uploading needs a logged-in user; otherwise LoginActivity opens instead.
					startActivity(new Intent(context, UploadElectricActivity.class));
				} else {
					// 用户没有登陆
					Intent toLogin = new Intent(context, LoginActivity.class);
					startActivity(toLogin);
				}
				break;
			case R.id.term_search_btn:// search button

				// Blank or whitespace-only input only shows a message; nothing is saved or
				// requested.
				searchWord = searchInput.getText().toString().trim();
				// 仅输入时判断条件
				if (!CommonUtils.isBlank(searchWord)) {
					// 用户点击查询，并不是点击“清空用户历史详记data”
					returnMode = 1;
					// 键盘搜索失去焦点之后隐藏键盘
					CommonUtils.hideKeyboard(context, searchInput);

					// The popup is reset only when the no-result layout is hidden, so retrying
					// from a no-result screen keeps the chosen filter. updateFilterHint then
					// reloads the filter fields from the static state before the request.
					if (noResultLayout.getVisibility() == View.GONE) {
						filterPopup.reset();
					}

					updateFilterHint();

					// 写入一条新的数据，并刷新数据
					// 多个词语时只在前两个词语之间保留空格
					EditHistoryDao.getInstance(this).saveEdit(splitKeyword(searchWord));
					saveHistory();

					// 进行查询服务器操作
					stakeRequest.fetchChargeInfo(this, this, longitude, latitude, searchWord,
							chargeTypeFilter, brandFilter);
				} else {
					ErrorHandler.showMessage("请输入搜索", context);
				}
				break;

			case R.id.term_seachback_btn:// back button
				// Same logic as onKeyDown. A screen opened with searchType 2, or one still on the
				// start layout, leaves through handleBack; otherwise it clears the word and
				// returns to mode 1.
				if (searchType == 2) {
					// 为查询进入，返回时需要特殊处理一下
					handleBack();
				} else {
					// 搜索取消时如果搜索列表数据超过一条，则将查询内容置空，且回到刚进入搜索栏的初始状态；
					if (hintLayout.getVisibility() == View.VISIBLE) {
						// 初始状态界面，则直接结束
						handleBack();
					} else {
						filterShowing = false;
						filterPopup.dismiss();
						searchInput.setText("");
						searchWord = "";
						updateLayoutMode(1);
					}
				}

				break;
			case R.id.term_cancel_btn:
				// returnMode 2 makes handleBack broadcast the current word instead of restoring
				// saved state.
				returnMode = 2;
				handleBack();
				break;

			// Each hot-word button id maps to the hotWords index at the same position in
			// hotButtonIds.
			case R.id.term_button_1:
				selectHotWord(0);
				break;
			case R.id.term_button_2:
				selectHotWord(1);
				break;
			case R.id.term_button_3:
				selectHotWord(2);
				break;
			case R.id.term_button_4:
				selectHotWord(3);
				break;
			case R.id.term_button_5:
				selectHotWord(4);
				break;
			case R.id.term_button_6:
				selectHotWord(5);
				break;
			case R.id.term_button_7:
				selectHotWord(6);
				break;
			case R.id.term_button_8:
				selectHotWord(7);
				break;
			case R.id.term_filter_bar:
				// 筛选栏
				int[] location = new int[2];
				// The popup opens directly under the bar using its window position; a bar at y=200
				// with height 48 opens it at y=248. onChange later turns the arrow back down.
				filterBar.getLocationInWindow(location);
				if (filterShowing) {
					filterPopup.dismiss();
					filterShowing = false;
				} else {
					filterPopup.showAt(filterBar, location[0], location[1] + filterBar.getHeight());
					Drawable arrowUp = getResources().getDrawable(R.drawable.arrow_upward);
					filterArrow.setImageDrawable(arrowUp);
					filterShowing = true;
				}
				break;
		}
	}

	private void broadcastFinish() {
		// 发广播结束主页搜索电桩界面
		Intent broadcastIntent = new Intent("com.jalrivia.dz.activity.MainActivity.showSearchStakeFinish");
		sendBroadcast(broadcastIntent);

		// The popup is also reset so the next entry to this screen starts without a selection.
		filterPopup.reset();
	}

	private void broadcastSearchList() {
		Intent broadcastIntent = new Intent("com.jalrivia.dz.activity.MainActivity.showSearchStakeList");
		// Carries the current word with the list broadcast sent for returnMode 2.
		broadcastIntent.putExtra("searchWord", searchWord);
		sendBroadcast(broadcastIntent);
	}

	@Override
	public void onEmpty() {
		// Saves the trimmed input raw, without splitKeyword, and sends no request.
		searchWord = searchInput.getText().toString().trim();

		// 如果搜索内容有效，进行搜索
		if (!CommonUtils.isBlank(searchWord)) {
			// 写入一条新的数据，并刷新数据
			EditHistoryDao.getInstance(this).saveEdit(searchWord);
			saveHistory();
		}
	}

	@Override
	public void onChargeSelected(ChargeInfoEntity item) {
		// 选中的数据封装好进入電樁地图，并定位在该位置
		Bundle bundle = new Bundle();
		// The selected entity is put in a Bundle under TERMINAL_ENTITY, and that Bundle is sent as
		// the "stake" extra together with searchWord.
		bundle.putSerializable("TERMINAL_ENTITY", item);
		Intent intent = new Intent(this, MainActivity.class);
		// 添加Flags使得点击详情底部Title回到主界面，连续点击主界面buttom不会多个Activity的实例存在
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("stake", bundle);
		// 将搜索的内容也一起传回主界面
		intent.putExtra("searchWord", searchWord);
		this.startActivity(intent);
	}

	@Override
	public void onChargeFailed(String resultInfo) {
		// 网络获取数据失败
		CommonUtils.showToast(context, "您的网络好像不太给力，请稍候再试");
	}

	@Override
	public void onChargesLoaded(List<ChargeInfoEntity> data) {
		// 获取数据成功
		if (data == null || data.size() <= 0) {
			// 查询结果为空
			updateLayoutMode(3);
		} else {
			// 如果查询有结果，则结果放在集合中展示(并显示出筛选)查询成功
			resultAdapter.setKeyword(searchWord);
			// resultData is the list handed to resultAdapter in initViews, so it is refilled in
			// place. The same rows are also copied into the static commonListResult, which
			// handleBack overwrites with cachedResult when returnMode is 0.
			resultData.clear();
			resultData.addAll(data);

			ChargeInfoEntity.commonListResult.clear();
			ChargeInfoEntity.commonListResult.addAll(data);

			resultAdapter.notifyDataSetChanged();
			// 搜索成功则隐藏键盘
			CommonUtils.hideKeyboard(context, searchInput);
			updateLayoutMode(2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context, stakeRequest, the coordinates, searchType and searchWord must all be set before
		// initViews, which reads each of them.
		context = this;
		callback = this;
		setContentView(R.layout.activity_new_stake_search);
		stakeRequest = new ChargeApi();
		// 经纬度
		latitude = SystemEntity.getinstance().getLatitude();
		longitude = SystemEntity.getinstance().getLongitude();

		// 获取搜索类型
		searchType = getIntent().getIntExtra("searchType", 1);
		searchWord = getIntent().getStringExtra("searchContent");

		// A snapshot of the shared result list and of the static filter state, taken before any
		// search here; handleBack restores both when returnMode is 0.
		cachedResult = new ArrayList<ChargeInfoEntity>();
		cachedResult.addAll(ChargeInfoEntity.commonListResult);

		filterPopup = new OptionPopupWindow(this, this);
		filterPopup.setupLayout(3);
		cachedFilter = OptionPopupWindow.filterState;
		initViews();
	}

	/**
	 * Errors from the hot-word request are ignored and no button is changed.
	 */
	@Override
	public void onError(String resultInfo) {

	}

	@Override
	public void onSuccess(String resultInfo) {
		// Hot words arrive as one string separated by "@". Word i fills and shows button
		// hotButtonIds[i] and routes its click to onClick, which maps the id back to index i.
		hotWords = resultInfo.split("@");
		if (hotWords != null && hotWords.length > 0) {
			for (int i = 0; i < hotWords.length; i++) {
				Button hotButton = (Button) findViewById(hotButtonIds[i]);
				hotButton.setVisibility(View.VISIBLE);
				hotButton.setOnClickListener(this);
				hotButton.setText(hotWords[i]);
			}

		}

	}

	/**
	 * The TextWatcher callbacks are registered in initViews but do nothing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onRetryLoad() {
		// A single remaining row is the label alone, so the list is emptied and the empty-history
		// hint shown.
		if (historyWords.size() == 1) {
			historyWords.clear();
			emptyHint.setVisibility(View.VISIBLE);
		}
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCarBrandMissing() {
		// 需要设置车型
		StakeSearchSettingsListener listener = new StakeSearchSettingsListener(this);
		// The confirm button uses StakeSearchSettingsListener, built with this activity.
		AlertDialogHelper.getInstance().showConfirmDialog(listener, null, context, "需要设置车型，才可选择此项筛选！", null, "设置");

	}

	@Override
	public void onLoginRequired() {
		// 启动登录
		startActivity(new Intent(this, LoginActivity.class));
	}

	/**
	 * Each option callback rebuilds the filter fields from the static state and re-runs the search
	 * for the current word; none of them touches history.
	 */
	@Override
	public void onBothOptionsSelected() {
		updateFilterHint();
		stakeRequest.fetchChargeInfo(this, this, longitude, latitude, searchWord,
				chargeTypeFilter, brandFilter);
	}

	@Override
	public void onFirstOptionSelected() {
		updateFilterHint();
		stakeRequest.fetchChargeInfo(this, this, longitude, latitude, searchWord,
				chargeTypeFilter, brandFilter);
	}

	@Override
	public void onSecondOptionSelected() {
		updateFilterHint();
		stakeRequest.fetchChargeInfo(this, this, longitude, latitude, searchWord,
				chargeTypeFilter, brandFilter);
	}

	private void updateFilterHint() {
		// Mapping: -1 clears both filters; 1 sets brandFilter to the user's car brand id; 2 sets
		// chargeTypeFilter to "0"; 3 sets both. Any other state leaves the fields and the hint
		// text as they were.
		switch (OptionPopupWindow.filterState) {
			case -1:
				filterHint.setText("");
				chargeTypeFilter = null;
				brandFilter = null;
				break;

			case 1:
				filterHint.setText(": 适合我的 ");
				chargeTypeFilter = null;
				brandFilter = UserInfoEntity.getInstance().getCarBrandId();
				break;

			case 2:
				filterHint.setText(": 空闲电桩  ");
				chargeTypeFilter = "0";
				brandFilter = null;
				break;

			case 3:
				filterHint.setText(": 空闲电桩  适合我的 ");
				chargeTypeFilter = "0";
				brandFilter = UserInfoEntity.getInstance().getCarBrandId();
				break;
		}
	}

	@Override
	public void onNoOptionSelected() {
		// 重置筛选
		updateFilterHint();
		stakeRequest.fetchChargeInfo(this, this, longitude, latitude, searchWord,
				chargeTypeFilter, brandFilter);
	}

	@Override
	public void onChange() {
		// Called through FilterChangeListener; restores the down arrow that the filter-bar click
		// set to up.
		Drawable arrowDown = getResources().getDrawable(R.drawable.arrow_down);
		filterArrow.setImageDrawable(arrowDown);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key follows the same rules as the on-screen back button and returns false; any
		// other key goes to the superclass.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (searchType == 2) {
				// 为查询进入，返回时需要特殊处理一下
				handleBack();
			} else {
				// 搜索取消时如果搜索列表数据超过一条，则将查询内容置空，且回到刚进入搜索栏的初始状态；
				if (hintLayout.getVisibility() == View.VISIBLE) {
					// 初始状态界面，则直接结束
					handleBack();
				} else {
					filterShowing = false;
					filterPopup.dismiss();
					searchInput.setText("");
					searchWord = "";
					updateLayoutMode(1);
				}
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	/**
	 * returnMode 0 means nothing was searched. The filter state is restored and the result list
	 * saved in onCreate replaces the shared list. finish always follows.
	 */
	private void handleBack() {
		// returnMode 1 broadcasts the finish action and resets the popup; 2 broadcasts the list
		// action with searchWord.
		if (returnMode == 1) {
			broadcastFinish();
		} else if (returnMode == 2) {
			broadcastSearchList();
		} else {
			OptionPopupWindow.filterState = cachedFilter;
			ChargeInfoEntity.commonListResult.clear();
			ChargeInfoEntity.commonListResult.addAll(cachedResult);
		}
		finish();
	}
}
