/*
 * Lets the user pick one print template for a sample and returns the choice to the caller.
 * initData builds the list adapter and then gethttp loads the templates for SampleId. Before the
 * list is filled, MachList marks the template whose ID equals the "selectTemplateID" extra. Each
 * row shows the template's names, a QR image loaded per bind, and the template fields plus storage
 * details taken from the "inventoryData" extra. Tapping a row makes it the single selection, and
 * the top-bar confirm button returns TemplateID, the name and the template through setResult.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.Inventor.InventDetail;
import com.selnevex.yunbu.model.Inventor.Strorage;
import com.selnevex.yunbu.model.Inventor.SupplierInfo;
import com.selnevex.yunbu.model.Printer.ModleBase;
import com.selnevex.yunbu.model.Printer.ModleBaseData;
import com.selnevex.yunbu.model.Printer.SampleTemplate;
import com.selnevex.yunbu.model.Printer.printTemplateMode;
import com.selnevex.yunbu.model.QrData;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.ModeleRequest;
import com.selnevex.yunbu.network.request.QrcodePicRequest;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 进销存参数模板
 */
public class PutStroageModelActivity extends NewBaseActivity {

	/**
	 * Intent extra key for the sample ID that is read in initData.
	 */
	public static String SampleID = "SampleID";

	@Bind(R.id.list_model)
	ListView list_model;
	/**
	 * 0 means nothing has been chosen, and confirm refuses it. It is set only by a tap, even when
	 * MachList has already marked a template as selected.
	 */
	private int TemplateID = 0;
	private String CompanyName;
	private int SampleId;
	private ArrayList<SampleTemplate> modles = new ArrayList<>();
	QuickAdapter<SampleTemplate> adapter;
	/**
	 * Position of the currently selected row, or -1 for none. The click handler uses it to
	 * unselect the previous row.
	 */
	private int selectIndex = -1;// 选中哪一项
	private String detail;
	private int selectTemplateID;
	private SampleTemplate selSamplete;

	@Override
	public void initView() {
		setContentView(R.layout.activity_model);
		detail = getIntent().getStringExtra("inventoryData");
	}

	@Override
	protected void initTopBar() {
		// Defaults to 0 when the extra is missing. MachList then marks only templates whose ID is
		// 0.
		selectTemplateID = getIntent().getIntExtra("selectTemplateID", 0);

		topBarView.setTitle("参数模板");// 参数模板
		topBarView.setRightTextVisibility(View.VISIBLE);
		topBarView.setRightText(getString(R.string.maketrue));
		topBarView.setRightTextOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows a toast asking the user to choose a template.
				if (TemplateID == 0) {
					UHelper.showToast("请选择模板");
				} else {
					Intent intent = new Intent();
					intent.putExtra("TemplateID", TemplateID);
					// This extra holds the print template name, which is what the tap handler
					// stores in CompanyName.
					intent.putExtra("CompanyName", CompanyName);
					intent.putExtra("selSamplete", selSamplete);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	@Override
	public void initData() {
		// Defaults to -1 when the caller sends no sample ID.
		SampleId = getIntent().getIntExtra(SampleID, -1);
		adapter = new QuickAdapter<SampleTemplate>(ctx,
				R.layout.adaptar_item_model, modles) {
			@Override
			protected void convert(final BaseAdapterHelper helper,
					final SampleTemplate item) {
				TextView companyName = helper.getView(R.id.companyName);
				companyName.setText(item.getCompanyName());

				TextView templatename = helper.getView(R.id.templatename);
				templatename.setText(item.getPrintTemplateName());

				ImageView imgcode = helper.getView(R.id.img_code);
				// Starts a network request on every bind, and the image is set into this row's
				// ImageView when the reply arrives.
				getImgCode(imgcode);
				final List<printTemplateMode> samples = new ArrayList<printTemplateMode>(item
						.getPrintTemplateModelList());
				// Fields, selection icon and click handler are set up only when detail parses and
				// has a storage model. Otherwise the row shows just the names and the QR image.
				if (detail != null) {
					InventDetail inventDetail = InventDetail.getData(detail);
					if (inventDetail != null) {
						Strorage strorage = inventDetail.getStorageModel();
						if (strorage != null) {
							// addInfo appends to a copy of the template's field list, so these
							// entries are added afresh on each bind.
							addInfo("入库日期:  ", strorage.getPutInDate(), samples);
							addInfo("单号:  ", strorage.getPutInNo(), samples);
							// 坐标位置
							addInfo("存放位置:  ", strorage.getPositionAndArea(),
									samples);
							addInfo("备注:  ", strorage.getNote(), samples);

							SupplierInfo Supplier = strorage.getSupplier();
							addInfo("供应商:  ", Supplier.getSupplierName(),
									samples);

							LinearLayout lin_model_item = helper
									.getView(R.id.lin_model_item);
							// Rows are recycled, so the field views from the previous bind are
							// cleared before new ones are added.
							lin_model_item.removeAllViews();

							if (samples != null && samples.size() > 0) {
								for (printTemplateMode prin : samples) {
									String fieldName = prin.getFieldName();
									String fieldvalue = prin.getFieldValue();
									LinearLayout modletemplate = (LinearLayout) getLayoutInflater()
											.inflate(R.layout.modleitem, null);
									TextView name = (TextView) modletemplate
											.findViewById(R.id.name);
									TextView value = (TextView) modletemplate
											.findViewById(R.id.value);
									name.setText(fieldName);
									value.setText(fieldvalue);
									lin_model_item.addView(modletemplate);
								}
							}
							RelativeLayout view = helper.getView(R.id.rel_model);
							LinearLayout li = helper.getView(R.id.lin_item);
							final ImageView iv = helper.getView(R.id.iv_item);
							// Binding a selected row records its position, so that a later tap
							// elsewhere can unselect it.
							if (item.isSelected()) {
								iv.setImageResource(R.drawable.selected);
								selectIndex = helper.getPosition();
							} else
								iv.setImageResource(R.drawable.unselect);
							li.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// A tap on the row that is already selected does nothing. For
									// example, if row 1 is selected and row 3 is tapped, row 3
									// becomes selected, row 1 is cleared, selectIndex becomes 3,
									// and the refresh redraws both icons.
									if (!item.isSelected()) {
										item.setSelected(true);
										if (selectIndex != -1)
											modles.get(selectIndex).setSelected(
													false);
										selectIndex = helper.getPosition();
										TemplateID = item.getTemplateID();
										CompanyName = item
												.getPrintTemplateName();
										selSamplete = item;
										notifyDataSetChanged();// 点击更新
									}
								}
							});
						}
					}
				}
			}
		};
		list_model.setAdapter(adapter);
		// Runs after setAdapter, so the reply fills an adapter that is already attached to the
		// list.
		gethttp();
	}

	/**
	 * 二维码
	 */
	public void getImgCode(final ImageView imgcode) {
		QrcodePicRequest picRequest = new QrcodePicRequest(new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				if (netResult.isSuccess()) {
					QrData qrData = (QrData) netResult.getObject();
					if (qrData != null) {
						// Adds an http scheme to the returned image address. The result is also
						// stored as the view's tag.
						String usrString = "http://" + qrData.getImgUrl();
						imgcode.setTag(usrString);
						ImageLoader.getInstance().displayImage(usrString,
								imgcode,
								DisplayImageOptionsUtils
										.buildDefaultErcodeOptions());
					}
				} else {
					UHelper.showToast("未知错误");
				}
			}
		});
		picRequest.doRequest();
	}

	private void addInfo(String name, String value, List<printTemplateMode> list) {
		printTemplateMode info = new printTemplateMode();
		info.setFieldName(name);
		info.setFieldValue(value);
		list.add(info);
	}

	/**
	 * 网络请求
	 */
	public void gethttp() {
		// The callback dismisses this dialog first, on both success and failure.
		showLoadingDialog("加载中···");
		ModeleRequest modeleRequest = new ModeleRequest(SampleId,
				new IFeedBack() {
					@Override
					public void feedBack(NetResult netResult) {
						dismissLoadingDialog();
						if (netResult.isSuccess()) {
							ModleBaseData modleBaseData = (ModleBaseData) netResult
									.getObject();
							ModleBase modleBase = modleBaseData.getData();
							// A null or empty list leaves the adapter unchanged.
							if (modleBase != null && modleBase.getList().size() > 0) {
								// modles is replaced with the response list, and the click handler
								// indexes into it with selectIndex.
								modles = modleBase.getList();
								MachList(modles, selectTemplateID);
								adapter.addAll(modles);
							}
						} else {
							UHelper.showToast("未知错误");
						}
					}
				});
		modeleRequest.doRequest();
	}

	/**
	 * Marks every template whose ID equals value as selected. A value of -1, or a null or empty
	 * list, marks nothing.
	 */
	private void MachList(ArrayList<SampleTemplate> modles, int value) {
		if (value != -1 && modles != null && modles.size() != 0) {
			for (SampleTemplate info : modles) {
				if (value == info.getTemplateID()) {
					info.setSelected(true);
				}
			}
		}
	}
}
