/*
 * Builds the multipart POST that uploads a sample record, its image files and its fabric
 * attributes to /Sample/SubmitSampleDataForMobile. The constructor only stores its arguments.
 * toHttpRequestParams turns them into form keys, and jsonResponseHandler builds the callback that
 * reads the reply. That callback parses the body itself, branches on its numeric code, and reports
 * through the given IFeedBack, except on code -1, where it logs the user out instead.
 */
package com.selnevex.yunbu.network.request;

import android.app.Activity;

import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.utils.UHelper;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class SampleSubmitSampleDataForMobileRequest extends HttpRequest {
	/**
	 * Fabric construction values, each forwarded unchanged under a key spelled exactly like its
	 * field name.
	 */
	private String MainUse;
	private String WarpYarnCount;
	private String WarpDensity;
	private String Edge;
	private String WeftYarnCount;
	private String WeftDensity;
	private String KnittingMethod;
	private String WarpComponent;
	private String WeftComponent;
	private String TypeOfProcessing;
	private String SpecialTreatment;

	/**
	 * Each file becomes its own indexed part, so the list must be non-null but may be empty.
	 */
	private ArrayList<File> files;
	private String SampleName;
	private String ClothCotentIdStr;
	private String ClothCotentValueStr;
	private int SampleID;
	private String SampleCategoryID;
	private String SampleNo;
	private IFeedBack iFeedBack;
	private int WarehouseID;
	private int WarehouseAreaID;
	private String SampleDate;
	private String SamplePrice;
	private int ClothTissueID;
	private int ClothTissueTypeID;
	private String Specification;
	private String Density;
	private String Weights;
	private String Menfu;
	private String Zhengli;
	private String Remark;
	private String SeHao;
	private String YanSe;
	private String HuaXing;
	private String HuaXingMing;
	private Activity context;
	private String SampleExtensionFieldStr;
	private String SampleExtensionUserFieldStr;
	private String ProcuremtTypeName;//与categotyPath匹配
	private String IsToTa;

	/**
	 * Stores every argument as given, with no checks or defaults. The long positional list mixes
	 * many String parameters, and swapping two of them still compiles but sends the values under
	 * the wrong keys.
	 */
	public SampleSubmitSampleDataForMobileRequest(Activity context,
			ArrayList<File> files, int SampleID, String SampleCategoryID,
			String SampleNo, String SampleName, String SampleDate,
			String ClothCotentIdStr, String ClothCotentValueStr,
			int ClothTissueID, int ClothTissueTypeID, String Specification,
			String Density, String Weights, String menfu, String zhengli,
			String SamplePrice, int WarehouseID, int WarehouseAreaID,
			String Remark, String sehao, String yanse, String huaxing,
			String huanxingming, String SampleExtensionFieldStr,
			String SampleExtensionUserFieldStr, String ProcuremtTypeName,
			String IsToTa,String MainUse,String WarpYarnCount,String WarpDensity,String Edge,String WeftYarnCount,String WeftDensity,String KnittingMethod,String WarpComponent,String WeftComponent,String TypeOfProcessing,String SpecialTreatment,
			IFeedBack iFeedBack) {

		this.MainUse = MainUse;
		this.WarpYarnCount = WarpYarnCount;
		this.WarpDensity = WarpDensity;
		this.Edge = Edge;
		this.WeftYarnCount = WeftYarnCount;
		this.WeftDensity = WeftDensity;
		this.KnittingMethod = KnittingMethod;
		this.WarpComponent = WarpComponent;
		this.WeftComponent = WeftComponent;
		this.TypeOfProcessing = TypeOfProcessing;
		this.SpecialTreatment = SpecialTreatment;

		this.files = files;
		this.SampleName = SampleName;
		this.ClothCotentIdStr = ClothCotentIdStr;
		this.ClothCotentValueStr = ClothCotentValueStr;
		this.SampleID = SampleID;
		this.SampleCategoryID = SampleCategoryID;
		this.SampleNo = SampleNo;
		this.iFeedBack = iFeedBack;
		this.WarehouseID = WarehouseID;
		this.WarehouseAreaID = WarehouseAreaID;
		this.SampleDate = SampleDate;
		this.SamplePrice = SamplePrice;
		this.ClothTissueID = ClothTissueID;
		this.ClothTissueTypeID = ClothTissueTypeID;
		this.Specification = Specification;
		this.Density = Density;
		this.Menfu = menfu;
		this.Weights = Weights;
		this.Zhengli = zhengli;
		this.Remark = Remark;
		this.SeHao = sehao;
		this.YanSe = yanse;
		this.HuaXing = huaxing;
		this.HuaXingMing = huanxingming;
		this.context = context;
		this.SampleExtensionFieldStr = SampleExtensionFieldStr;
		this.SampleExtensionUserFieldStr = SampleExtensionUserFieldStr;
		this.ProcuremtTypeName=ProcuremtTypeName;
		this.IsToTa = IsToTa;
	}

	@Override
	protected String toRequestURL() {
		return "/Sample/SubmitSampleDataForMobile";
	}

	@Override
	protected String toHttpMethod() {
		return "POST";
	}

	@Override
	protected String toHttpType() {
		return "FILE";
	}

	@Override
	protected void toHttpRequestParams(Map<String, Object> params) {
		// Each file gets its own indexed key: two files give Files[0] and Files[1], and an empty
		// list adds no file keys.
		for (int i = 0; i < files.size(); i++) {
			params.put("Files[" + i + "]", files.get(i));
		}
		params.put("MainUse",MainUse);
		params.put("WarpYarnCount",WarpYarnCount);
		params.put("WarpDensity",WarpDensity);
		params.put("Edge",Edge);
		params.put("WeftYarnCount",WeftYarnCount);
		params.put("WeftDensity",WeftDensity);
		params.put("KnittingMethod",KnittingMethod);
		params.put("WarpComponent",WarpComponent);
		params.put("WeftComponent",WeftComponent);
		params.put("TypeOfProcessing",TypeOfProcessing);
		params.put("SpecialTreatment",SpecialTreatment);
		params.put("SampleID", SampleID);
		params.put("SampleCategoryID", SampleCategoryID);
		params.put("SampleName", SampleName);
		params.put("SampleNo", SampleNo);
		params.put("SampleDate", SampleDate);
		params.put("ClothCotentIdStr", ClothCotentIdStr);
		params.put("ClothCotentValueStr", ClothCotentValueStr);
		params.put("ClothTissueID", ClothTissueID);
		params.put("ClothTissueTypeID", ClothTissueTypeID);
		// Several fields go out under keys that differ from their names: Menfu as Lunghezza,
		// Zhengli as Trim, YanSe as Color, SeHao as ColorNo, HuaXing and HuaXingMing as FlowerType
		// and FlowerTypeName, and ProcuremtTypeName as CategoryPath. Renaming a field must not
		// change these keys.
		params.put("Lunghezza", Menfu);
		params.put("Specification", Specification);
		params.put("Density", Density);
		params.put("Weights", Weights);
		params.put("Remark", Remark);
		params.put("Trim", Zhengli);
		params.put("SamplePrice", SamplePrice);
		params.put("WarehouseID", WarehouseID);
		params.put("WarehouseAreaID", WarehouseAreaID);
		params.put("Color", YanSe);
		params.put("ColorNo", SeHao);
		params.put("FlowerType", HuaXing);
		params.put("FlowerTypeName", HuaXingMing);
		params.put("SampleExtensionFieldStr", SampleExtensionFieldStr);
		params.put("SampleExtensionUserFieldStr",SampleExtensionUserFieldStr);
		params.put("CategoryPath", ProcuremtTypeName);
		params.put("IsToTa", IsToTa);
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {

	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock() {

			@Override
			public Class getParseClazz() {
				// No model class is named; complete uses the received object only through its
				// toString and parses that text as JSON.
				return null;
			}

			@Override
			public void complete(Object object) {
				NetResult netResult = null;
				String res = object.toString();
				JSONObject obj;
				try {
					obj = new JSONObject(res);
					// getInt throws if code is missing or not numeric, which, like a body that is
					// not JSON, falls to the catch below.
					int code = obj.getInt("code");
					// On code 0 the NetResult carries the original response object, not the parsed
					// JSONObject.
					if (code == 0) {
						System.out.println(res);
						netResult = new NetResult(code);
						netResult.setObject(object);
						iFeedBack.feedBack(netResult);
					}else if(code == -1){
						// Code -1 logs the user out through the stored activity, and the callback
						// is never invoked on this path, so callers must not wait on it here.
						ClientApp.getInstance().loginOut(context);
					} else {
						// Any other code is an error, and msg is required, since getString throws
						// when it is absent. For {"code":3,"msg":"x"} the callback gets
						// NetResult(3) with message x and a toast shows x; with an empty msg there
						// is no toast, but the callback still fires.
						String errorMsg = obj.getString("msg");
						netResult = new NetResult(code);
						netResult.setErrorMessage(errorMsg);
						if (errorMsg != null && !errorMsg.equals("")) {
							UHelper.showToast(errorMsg);
						}
						iFeedBack.feedBack(netResult);
					}

				} catch (Exception e) {
					// A null result, rather than a NetResult, means the body could not be read, so
					// IFeedBack implementations must accept null.
					iFeedBack.feedBack(null);
					e.printStackTrace();

				}

			}

			@Override
			public void error(int statusCode, Header[] headers,
					String responseString) {
				// Request failures report code -1 with no object or message, the same number the
				// server uses for logout, but here it is delivered to the callback.
				NetResult netResult = new NetResult(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
