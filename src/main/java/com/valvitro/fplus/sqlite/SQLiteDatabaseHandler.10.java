package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.HistoricalOrder;
import com.valvitro.fplus.pojo.OrderDetailForSelling;
import com.valvitro.fplus.pojo.TransactionNew;
import com.valvitro.fplus.pojo.TransactionSaleHistory;
import com.valvitro.fplus.pojo.WithdrawProduct;
import com.valvitro.fplus.pojo.WithdrawRequest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

	public void deleteAllCancelBillBySaleCode(String saleCode){  	
    	SQLiteDatabase db = this.getWritableDatabase();
    	db.delete("CancelBill", "SaleCode" + " = ?", new String[] { saleCode });
    	db.close();
    }

    public void addAllTransactionsFromSell(TransactionNew trnsFromSell){

    	SQLiteDatabase db = this.getWritableDatabase();
    	
    	ContentValues valuesSubmit = new ContentValues();
    	valuesSubmit.put("ItemFree", trnsFromSell.getItemFree());
    	valuesSubmit.put("OrderAddress", trnsFromSell.getOrderAddress()); 
    	valuesSubmit.put("OrderAmount", trnsFromSell.getOrderAmount());        
        valuesSubmit.put("OrderComment", "");
        valuesSubmit.put("OrderCreditDate", "");        
        valuesSubmit.put("OrderCreditDay", "");
        valuesSubmit.put("OrderDate", trnsFromSell.getOrderDate()); 
        valuesSubmit.put("OrderDateDelivery", "");
        valuesSubmit.put("OrderDis1Per", "");        
        valuesSubmit.put("OrderDiscountAmount", trnsFromSell.getOrderDiscountAmount());
        valuesSubmit.put("OrderEditBy", ""); 
        valuesSubmit.put("OrderEditDate", "");        
        valuesSubmit.put("OrderMobile", trnsFromSell.getOrderMobile());
        valuesSubmit.put("OrderName", trnsFromSell.getOrderName()); 
        valuesSubmit.put("OrderNote", trnsFromSell.getOrderNote());        
        valuesSubmit.put("OrderPostcode", trnsFromSell.getOrderPostcode());   
        valuesSubmit.put("OrderStatus", "");
        valuesSubmit.put("OrderStatusID", trnsFromSell.getOrderStatusID());
        valuesSubmit.put("OrderTaxInvoice", trnsFromSell.getOrderTaxInvoice()); 
        valuesSubmit.put("OrderTel", trnsFromSell.getOrderTel());        
        valuesSubmit.put("OrderType", "");        
        valuesSubmit.put("OrderVat", trnsFromSell.getOrderVat());     
        valuesSubmit.put("StockID", "");
        valuesSubmit.put("StoreID", trnsFromSell.getStoreID());        
        valuesSubmit.put("orderID", trnsFromSell.getOrderID());
        valuesSubmit.put("saleCode", trnsFromSell.getSaleCode());  
        valuesSubmit.put("TransactionStatus", "New");
        valuesSubmit.put("OrderDateSqliteFormat", trnsFromSell.getDateFormattedForSQLite());
        valuesSubmit.put("PAYMENT", trnsFromSell.getPAYMENT());
        db.insertWithOnConflict("AllTransactions", null, valuesSubmit, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();

    }
    
    public void addAllTransactionsFromSaleHistory(List<TransactionSaleHistory> transactions){

    	SQLiteDatabase db = this.getWritableDatabase();

    	for (TransactionSaleHistory trn:transactions) {

        	ContentValues valuesSubmit = new ContentValues();
        	valuesSubmit.put("ItemFree", trn.getItemFree());
        	valuesSubmit.put("OrderAddress", trn.getOrderAddress());
        	valuesSubmit.put("OrderAmount", trn.getOrderAmount());
            valuesSubmit.put("OrderComment", trn.getOrderComment());
            valuesSubmit.put("OrderCreditDate", trn.getOrderCreditDate());
            valuesSubmit.put("OrderCreditDay", trn.getOrderCreditDay());
            valuesSubmit.put("OrderDate", trn.getOrderDate());
            valuesSubmit.put("OrderDateDelivery", trn.getOrderDateDelivery());
            valuesSubmit.put("OrderDis1Per", trn.getOrderDis1Per());
            valuesSubmit.put("OrderDiscountAmount", trn.getOrderDiscountAmount());
            valuesSubmit.put("OrderEditBy", trn.getOrderEditBy());
            valuesSubmit.put("OrderEditDate", trn.getOrderEditDate());
            valuesSubmit.put("OrderMobile", trn.getOrderMobile());
            valuesSubmit.put("OrderName", trn.getOrderName());
            valuesSubmit.put("OrderNote", trn.getOrderNote());
            valuesSubmit.put("OrderPostcode", trn.getOrderPostcode());
            valuesSubmit.put("OrderStatus", trn.getOrderStatus());
            valuesSubmit.put("OrderStatusID", trn.getOrderStatusID());
            valuesSubmit.put("OrderTaxInvoice", trn.getOrderTaxInvoice());
            valuesSubmit.put("OrderTel", trn.getOrderTel());
            valuesSubmit.put("OrderType", trn.getOrderType());
            valuesSubmit.put("OrderVat", trn.getOrderVat());
            valuesSubmit.put("StockID", trn.getStockID());
            valuesSubmit.put("StoreID", trn.getStoreID());
            valuesSubmit.put("orderID", trn.getOrderID());
            valuesSubmit.put("saleCode", trn.getSaleCode());
            valuesSubmit.put("TransactionStatus", "History");
            valuesSubmit.put("OrderDateSqliteFormat", trn.getDateFormattedForSQLite());
            valuesSubmit.put("PAYMENT", trn.getPAYMENT());        

            addOrderDetailListWhenLoadFromService(trn.getOrderDetailForAddingBySaleHistory(), trn.getOrderID(), trn.getSaleCode());
            
	        // the detail insert may have closed the database
	        if(!db.isOpen()){
	        	db = this.getWritableDatabase();
	        }

	        db.insertWithOnConflict("AllTransactions", null, valuesSubmit, SQLiteDatabase.CONFLICT_REPLACE);
	        
		} 
    	db.close();
    }
	
	public void removeAllWithdraw(){
		
		SQLiteDatabase db = null;
		
		try {
			db = this.getWritableDatabase();
			
			String selectQuery_count1 = "DELETE FROM Withdraw";
			
			SQLiteCursor cursor1 = (SQLiteCursor) db.rawQuery(selectQuery_count1, null);
			
			cursor1.moveToFirst();
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		if(db != null && db.isOpen()){
			
			db.close();
			
		}
		
		removeAllWithdrawDetail();
	}

	public void removeAllWithdrawDetail(){
		
		SQLiteDatabase db = null;
				
		try {
			db = this.getWritableDatabase();
			
			String selectQuery_count2 = "DELETE FROM WithdrawDetail";
			
			SQLiteCursor cursor2 = (SQLiteCursor) db.rawQuery(selectQuery_count2, null);

			cursor2.moveToFirst();
			
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		if(db != null && db.isOpen()){
			
			db.close();
			
		}
		
		
	}

	public void addAllWithdrawFromService(List<WithdrawRequest> withdrawList){
			
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy"); 	

			removeAllWithdraw();
			
			SQLiteDatabase db = null;

			try {
			
			        Iterator<WithdrawRequest> iterator = withdrawList.iterator();

			        db = null;

			        while (iterator.hasNext()) {

			        	WithdrawRequest withdraw = iterator.next();

			        	db = this.getWritableDatabase();

			        	ContentValues valuesSubmit = new ContentValues();

		                valuesSubmit.put("RQ_DATE", String.valueOf(formatter.parse(withdraw.getRequestDate()).getTime()));
		                valuesSubmit.put("RQ_NO", withdraw.getRequestNo());
		                valuesSubmit.put("RQ_status", withdraw.getRequestStatus());

		                // delivery date arrives as d/M/yyyy and is stored as MM/dd/yyyy
		                String[] arr = withdraw.getDeliveryDate().split("/");
		                
		                String m = String.format("%02d", Integer.parseInt(arr[1]));
		                String d = String.format("%02d", Integer.parseInt(arr[0]));
		                String inputDeliveryDate = m + "/" + d + "/" + arr[2];

		                valuesSubmit.put("deliveryDate", inputDeliveryDate);
		                valuesSubmit.put("deliveryPlace", withdraw.getDeliveryPlace());
		                valuesSubmit.put("saleCode", withdraw.getSaleCode());
		                valuesSubmit.put("deliveryNote", withdraw.getRequestNote());
		                valuesSubmit.put("isSendToService", "NO");
		                db.insertWithOnConflict("Withdraw", null, valuesSubmit, SQLiteDatabase.CONFLICT_REPLACE); 

		                addAllWithdrawDetailWhenLoadFromService(withdraw.getRequestDetail(), withdraw.getRequestNo());
							        	        
					} 

			} catch (Exception e) {

				e.printStackTrace();
			}

			if(db != null && db.isOpen()){
				
				db.close();
				
			}
		}
	
    public void addAllWithdrawDetailWhenLoadFromService(List<WithdrawProduct> withdrawDetailList, String rqNo){ 
    	
    	SQLiteDatabase db = this.getWritableDatabase();

	        for (WithdrawProduct withdrawDetail:withdrawDetailList) {
	
	        	ContentValues valuesSubmit = new ContentValues();
	
	        	valuesSubmit.put("itemCodeID", withdrawDetail.getItemCodeID());
	        	valuesSubmit.put("qty_accept", withdrawDetail.getQtyAccept()); 
	        	valuesSubmit.put("qty_withdraw", withdrawDetail.getQtyWithdraw());        		
	            valuesSubmit.put("seq", withdrawDetail.getSeq());
	            valuesSubmit.put("unitCode", withdrawDetail.getUnitCode());
	            valuesSubmit.put("RQ_NO", rqNo); 
	            valuesSubmit.put("accept_status", withdrawDetail.getAcceptStatus());        		
	            valuesSubmit.put("qty_remain", withdrawDetail.getQtyRemain());   		
	        		        
		        db.insertWithOnConflict("WithdrawDetail", null, valuesSubmit, SQLiteDatabase.CONFLICT_REPLACE);
	        
	    	}
        if(db != null && db.isOpen()){
        	
        	db.close();
        	
        }
    	
    }
    
    public TransactionSaleHistory getATransactionHistoryBySaleCodeAndOrderNo(String searchSaleCode, String searchOrderID){
	    	
	    	TransactionSaleHistory trn = new TransactionSaleHistory();
	    	
	    	String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = ? AND orderID = ?"; 
			SQLiteDatabase db = this.getWritableDatabase();
	        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(searchSaleCode), String.valueOf(searchOrderID) });
	        
	        if (c.moveToFirst()) {

	        	trn.setItemFree( c.getString( c.getColumnIndex( "ItemFree" ) ) );
	        	trn.setOrderAddress( c.getString( c.getColumnIndex( "OrderAddress" ) ) );
	        	trn.setOrderAmount( c.getString( c.getColumnIndex( "OrderAmount" ) ) );
	        	trn.setOrderComment( c.getString( c.getColumnIndex( "OrderComment" ) ) );
	        	trn.setOrderCreditDate( c.getString( c.getColumnIndex( "OrderCreditDate" ) ) );
	        	trn.setOrderCreditDay( c.getString( c.getColumnIndex( "OrderCreditDay" ) ) );
	        	trn.setOrderDate( c.getString( c.getColumnIndex( "OrderDate" ) ) );
	        	trn.setOrderDateDelivery( c.getString( c.getColumnIndex( "OrderDateDelivery" ) ) );
	        	trn.setOrderDis1Per( c.getString( c.getColumnIndex( "OrderDis1Per" ) ) );
	        	trn.setOrderDiscountAmount( c.getString( c.getColumnIndex( "OrderDiscountAmount" ) ) );
	        	trn.setOrderEditBy( c.getString( c.getColumnIndex( "OrderEditBy" ) ) );
	        	trn.setOrderEditDate( c.getString( c.getColumnIndex( "OrderEditDate" ) ) );
	        	trn.setOrderMobile( c.getString( c.getColumnIndex( "OrderMobile" ) ) );
	        	trn.setOrderName( c.getString( c.getColumnIndex( "OrderName" ) ) );
	        	trn.setOrderNote( c.getString( c.getColumnIndex( "OrderNote" ) ) );
	        	trn.setOrderPostcode( c.getString( c.getColumnIndex( "OrderPostcode" ) ) );
	        	trn.setOrderStatus( c.getString( c.getColumnIndex( "OrderStatus" ) ) );
	        	trn.setOrderStatusID( c.getString( c.getColumnIndex( "OrderStatusID" ) ) );
	        	trn.setOrderTaxInvoice( c.getString( c.getColumnIndex( "OrderTaxInvoice" ) ) );
	        	trn.setOrderTel( c.getString( c.getColumnIndex( "OrderTel" ) ) );
	        	trn.setOrderType( c.getString( c.getColumnIndex( "OrderType" ) ) );
	        	trn.setOrderVat( c.getString( c.getColumnIndex( "OrderVat" ) ) );
	        	trn.setStockID( c.getString( c.getColumnIndex( "StockID" ) ) );
	        	trn.setStoreID( c.getString( c.getColumnIndex( "StoreID" ) ) );
	        	trn.setOrderID( c.getString( c.getColumnIndex( "orderID" ) ) );
	        	trn.setSaleCode( c.getString( c.getColumnIndex( "saleCode" ) ) );
	        	trn.setOrderAmount( c.getString( c.getColumnIndex( "OrderAmount" ) ) );
	        	
	        }
	        
			if (c != null)
				c.close();

	        return trn;

	}
    
    public List<HistoricalOrder> getHistoricalOrderBetweenDate(String getSaleCode, String fromDate, String toDate){
    	List<HistoricalOrder> trns = new ArrayList<HistoricalOrder>();
    	
    	String[] splitFromDate = fromDate.split("/");
    	String[] splitToDate = toDate.split("/");

    	// dd/MM/yyyy input turned into SQLite datetime bounds
    	String fromDateStr = splitFromDate[2] +"-"+ splitFromDate[1] +"-"+ splitFromDate[0] +" 00:00:00";
    	String toDateStr = splitToDate[2] +"-"+ splitToDate[1] +"-"+ splitToDate[0] +" 23:59:59";
    	
    	String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = ? AND OrderDateSqliteFormat >= datetime(?) AND OrderDateSqliteFormat <= datetime(?) ORDER BY datetime(OrderDateSqliteFormat) DESC";

    	SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(getSaleCode), fromDateStr, toDateStr });

        if (c.moveToFirst()) {
            do {

            	HistoricalOrder trn = new HistoricalOrder();

            	String[] splitOrderDate = c.getString( c.getColumnIndex( "OrderDate" ) ).split("/");
            	String displayFormatOrderDate = splitOrderDate[1] + "/" + splitOrderDate[0] + "/" + splitOrderDate[2].substring(0,4);

            	trn.setHistorical_order_order_date( displayFormatOrderDate );
            	trn.setHistorical_order_order_no( c.getString( c.getColumnIndex( "orderID" ) ) );

            	String orderStatusIDFromDb = c.getString( c.getColumnIndex( "OrderStatusID" ) );
            	String orderStatusID = "";

            	if(orderStatusIDFromDb.equals("1")){

            		orderStatusID = "New Order";

            	}else if(orderStatusIDFromDb.equals("2")){

            		orderStatusID = "Processing  Order";

            	}else if(orderStatusIDFromDb.equals("5")){

            		orderStatusID = "Order Cancel";

            	}else if(orderStatusIDFromDb.equals("9")){

            		orderStatusID = "NOrder Complete";

            	}

            	trn.setHistorical_order_order_status( orderStatusID );

            	trn.setHistorical_order_store_name( c.getString( c.getColumnIndex( "OrderName" ) ) );

            	trn.setHistorical_order_total_price( c.getString( c.getColumnIndex( "OrderAmount" ) ) );

            	trn.setHistorical_order_pay( c.getString( c.getColumnIndex("PAYMENT") ) );

                // Adding order to list
                trns.add(trn);

            } while (c.moveToNext());
        }

		if (c != null)
			c.close();

        return trns;
    }
        
    public int getAllTransactionsCount() {
    	
    	String selectQuery = "SELECT  * FROM AllTransactions";
    	SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int allTransactionsCount = cursor.getCount();

		if (cursor != null)
			cursor.close();

        return allTransactionsCount;

    }
    
    public List<TransactionNew> getAllTransactionsForSendingGetOrder(String searchSaleCode) {
    	    	
        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = ? AND ( TransactionStatus IN ('New', 'NewAndCancelled'))";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(searchSaleCode) });

        List<TransactionNew> transactions = new ArrayList<TransactionNew>();
        
        if (c.moveToFirst()) {
            do {

            	TransactionNew trn = new TransactionNew();

            	String OrderID = c.getString( c.getColumnIndex( "orderID" ) );
            	trn.setItemFree( c.getString( c.getColumnIndex( "ItemFree" ) ) );
            	trn.setOrderAddress( c.getString( c.getColumnIndex( "OrderAddress" ) ) );
            	trn.setOrderAmount( c.getString( c.getColumnIndex( "OrderAmount" ) ) );

            	trn.setOrderDate( c.getString( c.getColumnIndex( "OrderDate" ) ) );
            	trn.setOrderDiscountAmount( c.getString( c.getColumnIndex( "OrderDiscountAmount" ) ) );
            	trn.setOrderMobile( c.getString( c.getColumnIndex( "OrderMobile" ) ) );
            	trn.setOrderName( c.getString( c.getColumnIndex( "OrderName" ) ) );
            	trn.setOrderNote( c.getString( c.getColumnIndex( "OrderNote" ) ) );
            	trn.setOrderPostcode( c.getString( c.getColumnIndex( "OrderPostcode" ) ) );
            	trn.setOrderStatusID( c.getString( c.getColumnIndex( "OrderStatusID" ) ) );
            	trn.setOrderTaxInvoice( c.getString( c.getColumnIndex( "OrderTaxInvoice" ) ) );
            	trn.setOrderTel( c.getString( c.getColumnIndex( "OrderTel" ) ) );
            	trn.setOrderVat( c.getString( c.getColumnIndex( "OrderVat" ) ) );
            	trn.setStoreID( c.getString( c.getColumnIndex( "StoreID" ) ) );
            	trn.setOrderID( OrderID );
            	trn.setSaleCode( c.getString( c.getColumnIndex( "saleCode" ) ) );

            	
            	//before send order we get order detail first
            	String query2 = "SELECT * FROM OrderDetail WHERE SaleCode = ? AND OrderID = ?";
				Cursor c2 = db.rawQuery(query2, new String[] { String.valueOf(searchSaleCode), String.valueOf(OrderID) });
            	
            	List<OrderDetailForSelling> orderDetailForSelling = new ArrayList<OrderDetailForSelling>();
            	
            	if (c2.moveToFirst()) {
                	do {

    	            	OrderDetailForSelling trnResult = new OrderDetailForSelling();

    	            	trnResult.setItemCodeID( c2.getString( c2.getColumnIndex( "ItemCodeID" ) ) );
    	            	trnResult.setItemSequence( c2.getString( c2.getColumnIndex( "ItemSequence" ) ) );
    	            	trnResult.setOrderItemDiscount( c2.getString( c2.getColumnIndex( "OrderItemDiscount" ) ) );
    	            	trnResult.setOrderItemQuantity( c2.getString( c2.getColumnIndex( "OrderItemQuantity" ) ) );
    	            	trnResult.setOrderItemSellPrice( c2.getString( c2.getColumnIndex( "OrderItemSellPrice" ) ) );
    	            	trnResult.setUnitCode( c2.getString( c2.getColumnIndex( "UnitCode" ) ) );
    	            	
    	                // Adding detail to list
    	            	orderDetailForSelling.add(trnResult);

                	} while (c2.moveToNext());
                }
            	
				if (c2 != null)
					c2.close();

            	trn.setOrderDetailForSelling( orderDetailForSelling );

                // Adding trn to list
                transactions.add(trn);

            } while (c.moveToNext());
        }

		if (c != null)
			c.close();


        return transactions;
    }

}
