/*
 * Wraps a list of put records, each a PutStorage2 holding header values and its own list of
 * Products rows; the outer class extends BaseModel and exposes only the data list. PutStorage2 and
 * Products are non-static inner classes, so each instance is tied to an enclosing instance, and
 * code that builds one directly must go through an outer object, as in outer.new PutStorage2().
 * Only getPutInNo replaces null with an empty string; every other getter returns its field as
 * stored.
 */
package com.selnevex.yunbu.model.Inventor;

import com.selnevex.yunbu.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PutStorage extends BaseModel {
	/**
	 * 发货单列表实体类
	 */

	private List<PutStorage2> data;

	public List<PutStorage2> getData() {
		return data;
	}

	public void setData(List<PutStorage2> data) {
		this.data = data;
	}

	public class PutStorage2 implements Serializable {
		private int PutInID;
		private String PutInNo;
		private String PutOutDate;
		private String PutOutType;
		/**
		 * ProductsRecords and TotalCount are stored as given and never computed from ProductsList,
		 * so nothing keeps them equal to its size.
		 */
		private int ProductsRecords;
		private int TotalCount;
		private String RealName;// 业务员
		/**
		 * Text here, while the line-item classes in this package hold OutStatus as an int.
		 */
		private String OutStatus;
		private List<Products> ProductsList;

		/**
		 * Returning an empty string for null means a label built from an unset number shows
		 * nothing instead of the word null.
		 */
		public String getPutInNo() {
			return PutInNo == null ? "" : PutInNo;
		}

		public void setPutInNo(String putInNo) {
			PutInNo = putInNo;
		}

		public int getPutInID() {
			return PutInID;
		}

		public void setPutInID(int putInID) {
			PutInID = putInID;
		}

		public String getPutOutDate() {
			return PutOutDate;
		}

		public void setPutOutDate(String putOutDate) {
			PutOutDate = putOutDate;
		}

		public String getPutOutType() {
			return PutOutType;
		}

		public void setPutOutType(String putOutType) {
			PutOutType = putOutType;
		}

		public int getProductsRecords() {
			return ProductsRecords;
		}

		public void setProductsRecords(int productsRecords) {
			ProductsRecords = productsRecords;
		}

		public int getTotalCount() {
			return TotalCount;
		}

		public void setTotalCount(int totalCount) {
			TotalCount = totalCount;
		}

		public String getRealName() {
			return RealName;
		}

		public void setRealName(String realName) {
			RealName = realName;
		}

		public String getOutStatus() {
			return OutStatus;
		}

		public void setOutStatus(String outStatus) {
			OutStatus = outStatus;
		}

		public List<Products> getProductsList() {
			return ProductsList;
		}

		public void setProductsList(List<Products> productsList) {
			ProductsList = productsList;
		}

		public class Products implements Serializable {
			private int ProductID;
			private String ProductNo;
			private String ProductName;
			/**
			 * Field names such as ProuuctColor and ProdutCount are kept exactly, since their
			 * accessors are named after them.
			 */
			private String ProuuctColor;
			private int NumberPackages;
			private String Unit;
			private int ProdutCount;

			public int getNumberPackages() {
				return NumberPackages;
			}

			public void setNumberPackages(int numberPackages) {
				NumberPackages = numberPackages;
			}

			public String getUnit() {
				return Unit;
			}

			public void setUnit(String unit) {
				Unit = unit;
			}

			public int getProductID() {
				return ProductID;
			}

			public void setProductID(int productID) {
				ProductID = productID;
			}

			public String getProductNo() {
				return ProductNo;
			}

			public void setProductNo(String productNo) {
				ProductNo = productNo;
			}

			public String getProductName() {
				return ProductName;
			}

			public void setProductName(String productName) {
				ProductName = productName;
			}

			public String getProuuctColor() {
				return ProuuctColor;
			}

			public void setProuuctColor(String prouuctColor) {
				ProuuctColor = prouuctColor;
			}

			public int getProdutCount() {
				return ProdutCount;
			}

			public void setProdutCount(int produtCount) {
				ProdutCount = produtCount;
			}

		}
	}

}
