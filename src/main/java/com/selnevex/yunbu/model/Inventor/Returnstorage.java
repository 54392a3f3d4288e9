/*
 * Wraps a list of Returnstorage2 records, each with header values and a list of Products rows,
 * under a class that extends BaseModel. Several getters turn null into an empty string so display
 * code can use them directly: CustomerName, ProductsRecords, PutInDate and Merchandiser on the
 * record, and ProductNo, ProductName and ProuuctColor on each product. RealName and ProductsList
 * come back as stored and may be null. The nested classes are non-static, so each instance belongs
 * to an enclosing instance.
 */
package com.selnevex.yunbu.model.Inventor;

import com.selnevex.yunbu.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class Returnstorage extends BaseModel{

    /**
	 * 退货结构实体类
	 */
	
	
	
	private List<Returnstorage2> data;
	
	public List<Returnstorage2> getData() {
		return data;
	}

	public void setData(List<Returnstorage2> data) {
		this.data = data;
	}

	public class Returnstorage2 {
		private int PutInID;
		private String PutInDate;
		private String CustomerName;
		/**
		 * A String here, unlike the int field of the same name in PutStorage.PutStorage2, so
		 * reading it as a number needs parsing.
		 */
		private String ProductsRecords;
		private String Merchandiser;
		private int TotalCount;
		private String RealName;
		private List<Products> ProductsList;
		
		/**
		 * For example, a record whose customer name was never set returns an empty string, so a
		 * label shows blank rather than the text null.
		 */
		public String getCustomerName() {
			return CustomerName == null ? "" : CustomerName;
		}



		public void setCustomerName(String customerName) {
			CustomerName = customerName;
		}



		public int getPutInID() {
			return PutInID;
		}



		public void setPutInID(int putInID) {
			PutInID = putInID;
		}



		public String getProductsRecords() {
			return ProductsRecords == null ? "" : ProductsRecords;
		}



		public void setProductsRecords(String productsRecords) {
			ProductsRecords = productsRecords;
		}



		public int getTotalCount() {
			return TotalCount;
		}



		public void setTotalCount(int totalCount) {
			TotalCount = totalCount;
		}



		public String getPutInDate() {
			return PutInDate == null ? "" : PutInDate;
		}

		public void setPutInDate(String putInDate) {
			PutInDate = putInDate;
		}

		public String getMerchandiser() {
			return Merchandiser == null ? "" : Merchandiser;
		}

		public void setMerchandiser(String merchandiser) {
			Merchandiser = merchandiser;
		}



		public String getRealName() {
			return RealName;
		}



		public void setRealName(String realName) {
			RealName = realName;
		}



		/**
		 * No empty-list fallback: an unset list comes back null, so loops over it need a null
		 * check.
		 */
		public List<Products> getProductsList() {
			return ProductsList;
		}



		public void setProductsList(List<Products> productsList) {
			ProductsList = productsList;
		}



		
		public class Products implements Serializable{
			private String ProductNo;
			private String ProductName;
			private String ProuuctColor;
			private int ProductID;
			private int ProdutCount;
			
			public String getProductNo() {
				return ProductNo == null ? "" : ProductNo;
			}
			public void setProductNo(String productNo) {
				ProductNo = productNo;
			}
			public String getProductName() {
				return ProductName == null ? "" : ProductName;
			}
			public void setProductName(String productName) {
				ProductName = productName;
			}
			public String getProuuctColor() {
				return ProuuctColor == null ? "" : ProuuctColor;
			}
			public void setProuuctColor(String prouuctColor) {
				ProuuctColor = prouuctColor;
			}
			/**
			 * Int counts read 0 when unset, so a zero count and a missing one look the same.
			 */
			public int getProdutCount() {
				return ProdutCount;
			}
			public void setProdutCount(int produtCount) {
				ProdutCount = produtCount;
			}
			public int getProductID() {
				return ProductID;
			}
			public void setProductID(int productID) {
				ProductID = productID;
			}
		}
	}

}
