/*
 * Serializable bean that gathers the detail fields of one sample record: identity, category,
 * price, composition, weave structure, measurements, warehouse location, pictures, extension
 * fields and trim entries. Each value is read and written through its own getter and setter, and
 * no code links one field to another. The getters follow two policies. Some replace null with an
 * empty string, an empty list or a one-element array so callers can skip null checks. The rest
 * return the raw field, which may be null for objects and 0 for ints. Several fields are declared
 * below the accessors that use them, which Java allows.
 */
package com.selnevex.yunbu.model.sample;

import com.selnevex.yunbu.model.constituent.ClothContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SampleDetailsModel implements Serializable {

	private String InsertTime;// 发布时间
	private String LastChanged;
	private int SampleID; // 样品ID
	private String SampleNo; // 样品编号
	/**
	 * Held as a String, unlike the int SampleID, so its getter returns null rather than 0 when
	 * unset.
	 */
	private String SampleCategoryID;// 样品分类ID
	private String SampleCategoryName; // 样品分类名称
	private String SampleName;// 样品名称
	private String SampleDate;// 样品时间
	private String SamplePrice;// 样品价格
	private int UserID;// 用户ID
	private String SampleCurrentPicUrl;
	private String SampleDateString;
	private String ToTaDateStr; // 到货日期
	/**
	 * Kept as text rather than a boolean; getIsToTa maps null to an empty string, not to any
	 * boolean-like default.
	 */
	private String IsToTa; // 是否到货
	private String UserHeadImg;
	private String UserName;
	/**
	 * Extension data comes in three shapes, a raw string plus a GetParam list and an AddParam
	 * list, and each is read through a null-safe getter.
	 */
	private String SampleExtensionFieldStr;
	private List<GetParam> ExtensionFieldsArr;
	private List<AddParam> ExtensionUserFieldsArr;

	// 成分
	private String ClothCotentIdStr;
	/**
	 * Paired with ClothCotentIdStr above; both getters return the raw field, so either may be
	 * null.
	 */
	private String ClothCotentValueStr;
	
	// 成分（新）
	private ArrayList<ClothContent> ClothContents;

	private String Color; // 颜色

	/**
	 * The int IDs here and below read 0 when unset, so 0 cannot be told apart from a missing
	 * value.
	 */
	private int AccountID;
	private int Status; // 状态
	private int ClothContentID; // 成分
	private int ClothTissueTypeID;// 织物组织结构ID
	private int ClothTissueID; // 织物组织结构ID
	
	/**
	 * 织物组织结构（新）
	 */
	private String ClothTissueTypeIDNewStr;
	/**
	 * These Strings sit beside the int ClothTissueTypeID and ClothTissueID; the class keeps both
	 * forms and does no conversion between them.
	 */
	private String ClothTissueIDNewStr;

	/**
	 * Measurement fields are free text, so any units or number formats pass through unchecked, and
	 * their getters may return null.
	 */
	private String Specification; // 规格
	private String Density; // 密度
	private String Weights; // 重量
	private String Lunghezza; // 门幅
	private String Trim; // 辅料

	private int WarehouseID;// 仓库
	private int WarehouseAreaID; // 库区

	private String Remark; // 备注
	private String ColorNo; // 染色编号
	private String FlowerType; // 印染编号
	/**
	 * FlowerTypeName is stored beside FlowerType with nothing deriving one from the other; each is
	 * set on its own.
	 */
	private String FlowerTypeName;

	/**
	 * Display names for the ID fields above; nothing keeps a name in step with its ID when either
	 * setter is used.
	 */
	private String ClothContentName;
	private String ClothTissueTypeName;// 织物组织结构类型名称
	private String ClothTissueName; // 织物组织结构名称

	private String WarehouseName;// 仓库
	private String WarehouseAreaName;
	
	/**
	 * This getter and the ones below it, through getSpecialTreatment, return an empty string for a
	 * null field, unlike the raw getters further down.
	 */
	public String getMainUse() {
		return MainUse == null ? "" : MainUse;
	}

	public void setMainUse(String mainUse) {
		MainUse = mainUse;
	}

	public String getWarpYarnCount() {
		return WarpYarnCount == null ? "" : WarpYarnCount;
	}

	public void setWarpYarnCount(String warpYarnCount) {
		WarpYarnCount = warpYarnCount;
	}

	public String getWarpDensity() {
		return WarpDensity == null ? "" : WarpDensity;
	}

	public void setWarpDensity(String warpDensity) {
		WarpDensity = warpDensity;
	}

	public String getEdge() {
		return Edge == null ? "" : Edge;
	}

	public void setEdge(String edge) {
		Edge = edge;
	}

	public String getWeftYarnCount() {
		return WeftYarnCount == null ? "" : WeftYarnCount;
	}

	public void setWeftYarnCount(String weftYarnCount) {
		WeftYarnCount = weftYarnCount;
	}

	public String getWeftDensity() {
		return WeftDensity == null ? "" : WeftDensity;
	}

	public void setWeftDensity(String weftDensity) {
		WeftDensity = weftDensity;
	}

	public String getKnittingMethod() {
		return KnittingMethod == null ? "" : KnittingMethod;
	}

	public void setKnittingMethod(String knittingMethod) {
		KnittingMethod = knittingMethod;
	}

	public String getWarpComponent() {
		return WarpComponent == null ? "" : WarpComponent;
	}

	public void setWarpComponent(String warpComponent) {
		WarpComponent = warpComponent;
	}

	public String getWeftComponent() {
		return WeftComponent == null ? "" : WeftComponent;
	}

	public void setWeftComponent(String weftComponent) {
		WeftComponent = weftComponent;
	}

	public String getTypeOfProcessing() {
		return TypeOfProcessing == null ? "" : TypeOfProcessing;
	}

	public void setTypeOfProcessing(String typeOfProcessing) {
		TypeOfProcessing = typeOfProcessing;
	}

	public String getSpecialTreatment() {
		return SpecialTreatment == null ? "" : SpecialTreatment;
	}

	public void setSpecialTreatment(String specialTreatment) {
		SpecialTreatment = specialTreatment;
	}

	/**
	 * PicId and PicSrc are set independently, so their lengths are whatever the setters receive;
	 * both array references are stored and returned as given.
	 */
	private int[] PicId; // 图片ID
	private String[] PicSrc; // 图片

	/**
	 * getTrimModel returns this list raw, so it stays null until setTrimModel runs, unlike the
	 * null-safe extension lists.
	 */
	private ArrayList<TrimModel> trimModel;
	private String MainUse;// 用途
	private String Edge;// 边宽
	private String WarpComponent;// 经纱成分
	private String WeftComponent;// 纬纱成分
	private String WarpYarnCount;// 经纱纱支
	private String WarpDensity;// 经纱密度
	private String WeftYarnCount;// 纬纱纱支
	private String WeftDensity;// 纬纱密度
	private String KnittingMethod;// 编织方法
	private String SpecialTreatment;// 特殊处理
	private String TypeOfProcessing;// 加工类型

	/**
	 * Follows the same null-to-empty-string rule as the getters above; the field itself is
	 * declared just below.
	 */
	public String getProcuremtTypeName() {
		return ProcuremtTypeName == null ? "" : ProcuremtTypeName;
	}

	public void setProcuremtTypeName(String procuremtTypeName) {
		ProcuremtTypeName = procuremtTypeName;
	}

	private String ProcuremtTypeName;// 采购或销售方式

	/**
	 * From here through getSampleExtensionFieldStr, the String getters return an empty string for
	 * null.
	 */
	public String getUserHeadImg() {
		return UserHeadImg == null ? "" : UserHeadImg;
	}

	public void setUserHeadImg(String userHeadImg) {
		UserHeadImg = userHeadImg;
	}

	public String getToTaDateStr() {
		return ToTaDateStr == null ? "" : ToTaDateStr;
	}

	public void setToTaDateStr(String toTaDateStr) {
		ToTaDateStr = toTaDateStr;
	}

	public String getIsToTa() {
		return IsToTa == null ? "" : IsToTa;
	}

	public void setIsToTa(String isToTa) {
		IsToTa = isToTa;
	}

	public String getUserName() {
		return UserName == null ? "" : UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * Returns a new empty list while the field is null, and anything added to that list is not
	 * stored, so items must be attached through setExtensionUserFieldsArr.
	 */
	public List<AddParam> getExtensionUserFieldsArr() {
		return ExtensionUserFieldsArr == null ? new ArrayList<AddParam>() : ExtensionUserFieldsArr;
	}

	public void setExtensionUserFieldsArr(List<AddParam> extensionUserFieldsArr) {
		ExtensionUserFieldsArr = extensionUserFieldsArr;
	}

	/**
	 * Follows the same rule as getExtensionUserFieldsArr: a null field yields a new empty GetParam
	 * list that the object does not keep.
	 */
	public List<GetParam> getExtensionFieldsArr() {
		return ExtensionFieldsArr == null ? new ArrayList<GetParam>() : ExtensionFieldsArr;
	}

	public void setExtensionFieldsArr(List<GetParam> extensionFieldsArr) {
		ExtensionFieldsArr = extensionFieldsArr;
	}

	public String getSampleExtensionFieldStr() {
		return SampleExtensionFieldStr == null ? "" : SampleExtensionFieldStr;
	}

	public void setSampleExtensionFieldStr(String sampleExtensionFieldStr) {
		SampleExtensionFieldStr = sampleExtensionFieldStr;
	}

	/**
	 * From here on most getters return the raw field, so their String results may be null;
	 * getPicSrc is the exception.
	 */
	public String getSampleCategoryID() {
		return SampleCategoryID;
	}

	public void setSampleCategoryID(String sampleCategoryID) {
		SampleCategoryID = sampleCategoryID;
	}

	public int getSampleID() {
		return SampleID;
	}

	public void setSampleID(int sampleID) {
		SampleID = sampleID;
	}

	public String getSampleCategoryName() {
		return SampleCategoryName;
	}

	public void setSampleCategoryName(String sampleCategoryName) {
		SampleCategoryName = sampleCategoryName;
	}

	public String getSampleName() {
		return SampleName;
	}

	public void setSampleName(String sampleName) {
		SampleName = sampleName;
	}

	public String getSampleNo() {
		return SampleNo;
	}

	public void setSampleNo(String sampleNo) {
		SampleNo = sampleNo;
	}

	public String getSampleDate() {
		return SampleDate;
	}

	public void setSampleDate(String sampleDate) {
		SampleDate = sampleDate;
	}

	public String getSamplePrice() {
		return SamplePrice;
	}

	public void setSamplePrice(String samplePrice) {
		SamplePrice = samplePrice;
	}

	public String getInsertTime() {
		return InsertTime;
	}

	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
	}

	public String getLastChanged() {
		return LastChanged;
	}

	public void setLastChanged(String lastChanged) {
		LastChanged = lastChanged;
	}

	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public int getAccountID() {
		return AccountID;
	}

	public void setAccountID(int accountID) {
		AccountID = accountID;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public int getClothContentID() {
		return ClothContentID;
	}

	public void setClothContentID(int clothContentID) {
		ClothContentID = clothContentID;
	}

	public int getClothTissueTypeID() {
		return ClothTissueTypeID;
	}

	public void setClothTissueTypeID(int clothTissueTypeID) {
		ClothTissueTypeID = clothTissueTypeID;
	}

	public int getClothTissueID() {
		return ClothTissueID;
	}

	public void setClothTissueID(int clothTissueID) {
		ClothTissueID = clothTissueID;
	}

	public String getSpecification() {
		return Specification;
	}

	public void setSpecification(String specification) {
		Specification = specification;
	}

	public String getDensity() {
		return Density;
	}

	public void setDensity(String density) {
		Density = density;
	}

	public String getWeights() {
		return Weights;
	}

	public void setWeights(String weights) {
		Weights = weights;
	}

	public String getLunghezza() {
		return Lunghezza;
	}

	public void setLunghezza(String lunghezza) {
		Lunghezza = lunghezza;
	}

	public String getTrim() {
		return Trim;
	}

	public void setTrim(String trim) {
		Trim = trim;
	}

	public int getWarehouseID() {
		return WarehouseID;
	}

	public void setWarehouseID(int warehouseID) {
		WarehouseID = warehouseID;
	}

	public int getWarehouseAreaID() {
		return WarehouseAreaID;
	}

	public void setWarehouseAreaID(int warehouseAreaID) {
		WarehouseAreaID = warehouseAreaID;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getColorNo() {
		return ColorNo;
	}

	public void setColorNo(String colorNo) {
		ColorNo = colorNo;
	}

	public String getColor() {
		return Color;
	}

	public void setColor(String color) {
		Color = color;
	}

	public String getFlowerType() {
		return FlowerType;
	}

	public void setFlowerType(String flowerType) {
		FlowerType = flowerType;
	}

	public String getFlowerTypeName() {
		return FlowerTypeName;
	}

	public void setFlowerTypeName(String flowerTypeName) {
		FlowerTypeName = flowerTypeName;
	}

	public String getSampleDateString() {
		return SampleDateString;
	}

	public void setSampleDateString(String sampleDateString) {
		SampleDateString = sampleDateString;
	}

	public String getSampleCurrentPicUrl() {
		return SampleCurrentPicUrl;
	}

	public void setSampleCurrentPicUrl(String sampleCurrentPicUrl) {
		SampleCurrentPicUrl = sampleCurrentPicUrl;
	}

	/**
	 * Returns the stored array itself, or null when unset; unlike getPicSrc, it supplies no
	 * placeholder.
	 */
	public int[] getPicId() {
		return PicId;
	}

	public void setPicId(int[] picId) {
		PicId = picId;
	}

	/**
	 * Never returns null or an empty array: a null or zero-length field yields a new array holding
	 * one empty string, so index 0 can always be read. For example, PicSrc = null gives length 1
	 * with element "", while {"a","b"} is returned unchanged.
	 */
	public String[] getPicSrc() {
		return PicSrc == null || PicSrc.length == 0 ? new String[] { "" } : PicSrc;
	}

	public void setPicSrc(String[] picSrc) {
		PicSrc = picSrc;
	}

	public String getClothContentName() {
		return ClothContentName;
	}

	public void setClothContentName(String clothContentName) {
		ClothContentName = clothContentName;
	}

	public String getClothTissueTypeName() {
		return ClothTissueTypeName;
	}

	public void setClothTissueTypeName(String clothTissueTypeName) {
		ClothTissueTypeName = clothTissueTypeName;
	}

	public String getClothTissueName() {
		return ClothTissueName;
	}

	public void setClothTissueName(String clothTissueName) {
		ClothTissueName = clothTissueName;
	}

	public String getWarehouseName() {
		return WarehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		WarehouseName = warehouseName;
	}

	public String getWarehouseAreaName() {
		return WarehouseAreaName;
	}

	public void setWarehouseAreaName(String warehouseAreaName) {
		WarehouseAreaName = warehouseAreaName;
	}

	/**
	 * Returns the list reference itself, so changes made through it alter this object's trim
	 * entries.
	 */
	public ArrayList<TrimModel> getTrimModel() {
		return trimModel;
	}

	public void setTrimModel(ArrayList<TrimModel> trimModel) {
		this.trimModel = trimModel;
	}

	public String getClothCotentIdStr() {
		return ClothCotentIdStr;
	}

	public void setClothCotentIdStr(String clothCotentIdStr) {
		ClothCotentIdStr = clothCotentIdStr;
	}

	public String getClothCotentValueStr() {
		return ClothCotentValueStr;
	}

	public void setClothCotentValueStr(String clothCotentValueStr) {
		ClothCotentValueStr = clothCotentValueStr;
	}

	/**
	 * ClothContents is exchanged by reference, so the caller and this object share one list after
	 * setClothContents.
	 */
	public void setClothContents(ArrayList<ClothContent> clothContents) {
		ClothContents = clothContents;
	}

	public ArrayList<ClothContent> getClothContents() {
		return ClothContents;
	}

	/**
	 * Returns the raw String, or null when unset; nothing parses it into the int
	 * ClothTissueTypeID.
	 */
	public String getClothTissueTypeIDNewStr() {
		return ClothTissueTypeIDNewStr;
	}

	public void setClothTissueTypeIDNewStr(String clothTissueTypeIDNewStr) {
		ClothTissueTypeIDNewStr = clothTissueTypeIDNewStr;
	}

	public String getClothTissueIDNewStr() {
		return ClothTissueIDNewStr;
	}

	public void setClothTissueIDNewStr(String clothTissueIDNewStr) {
		ClothTissueIDNewStr = clothTissueIDNewStr;
	}
}
