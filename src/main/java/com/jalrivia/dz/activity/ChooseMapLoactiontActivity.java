/*
 * Lets the user choose a charger position on an AMap map and returns it to the caller. The
 * activity acts as the map's `LocationSource`. A successful location fix fills the shared
 * longitude, latitude, province, city, road and address fields and shows the address. Lifting a
 * finger after moving the map reads the marker's position, then starts an asynchronous reverse
 * geocode whose callback overwrites the same fields. Whichever callback ran last decides what the
 * confirm button returns with `RESULT_OK`.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalrivia.dz.R;

/**
 * 选择地图位置
 */
public class ChooseMapLoactiontActivity extends BaseActivity implements View.OnClickListener,
															AMapLocationListener,
															AMap.OnMapLoadedListener,
															AMap.OnMapTouchListener,LocationSource,
															GeocodeSearch.OnGeocodeSearchListener
{

	private MapView mapView;
	/** 地图管理 */
	private AMap aMap;
	/** 定位时的改变信号 */
	private LocationSource.OnLocationChangedListener locationListener;
	/** 定位管理 */
	private LocationManagerProxy locationManager;
	/** 返回 */
	private ImageButton backButton;
	/** 标题 */
	private TextView titleText;
	/** 确定 */
	private Button confirmButton;
	/** 位置信息 */
	private TextView addressText;
	/** 提示 */
	private LinearLayout hintLayout;
	/**反向地址*/
	private GeocodeSearch geocodeSearch;
	
	/**上一次定位信息*/
	private AMapLocation lastLocation;
	
	/**地图中心点*/
	private Marker centerMarker;
	/**经度*/
	private String longitude;
	/**纬度*/
	private String latitude;
	/**省*/
	private String province;
	/**市*/
	private String city;
	/**路名*/
	private String road;
	/**
	 * Shown in `addressText` and returned as the "address" extra; set by either a location fix or
	 * a reverse geocode.
	 */
	private String address;
	
	
	
	/**
	 * 显示中间的Marker
	 */
	private void initMap()
	{

		// The null check makes setup run once. `mapView.onCreate` must already have been called
		// for `getMap` to work.
		if ( aMap == null ) 
		{
			aMap = mapView.getMap();
			aMap.getUiSettings().setZoomControlsEnabled(false);

			MarkerOptions markerOptions = new MarkerOptions();
			markerOptions.icon( BitmapDescriptorFactory.fromBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.map_pigman_middle ) ) );
			markerOptions.perspective( false ) ;
			markerOptions.draggable( true );
			// The marker starts at 0,0 and is moved to the first fix in `onMapLoaded`.
			markerOptions.position(new LatLng(0, 0));
			centerMarker = aMap.addMarker(markerOptions);
			BitmapFactory.decodeResource(getResources(),R.drawable.map_pigman_middle);
			centerMarker.getIcons().get(0).getHeight();

			aMap.setMyLocationEnabled(true) ;
			
			setupMapListeners();
		}
	}

	/**
	 * 地图事件监听
	 */
	private void setupMapListeners() 
	{
		// Registering this activity as location source makes the map call `activate` and
		// `deactivate`.
		aMap.setLocationSource( this ) ;
		aMap.getUiSettings().setMyLocationButtonEnabled( false ) ;
		// 可触发定位并显示当前位置
		aMap.setMyLocationEnabled( true ) ;
		aMap.setMyLocationType( AMap.LOCATION_TYPE_LOCATE) ;
		// 监控地图载入
		aMap.setOnMapLoadedListener(this) ;
		//拖动地图事件
		aMap.setOnMapTouchListener(this);
	}

	/**
	 * 设置定位位置
	 */
	private void applyLocationStyle() 
	{
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.strokeColor( Color.WHITE ) ;
		// A stroke width of 0 draws the location circle without an outline.
		myLocationStyle.strokeWidth( 0 ) ;
		aMap.setMyLocationStyle( myLocationStyle ) ;
	}

	/** 初始化控件 */
	public void initViews() 
	{
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleText = (TextView) findViewById(R.id.titleText);
		mapView = ( MapView) this.findViewById(R.id.mapview);
		addressText = (TextView) this.findViewById(R.id.map_position_TextView);
		confirmButton = (Button) findViewById(R.id.map_confirm_button);
		hintLayout = (LinearLayout) this.findViewById(R.id.address_hint_LinearLayout);

		titleText.setText("电桩位置");
		backButton.setOnClickListener(this);
		
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void activate( LocationSource.OnLocationChangedListener listener ) 
	{
		// A new `locationManager` is created only when none exists; `deactivate` clears it, so the
		// next `activate` requests updates again.
		locationListener = listener;
		if (locationManager == null)
		{
			locationManager = LocationManagerProxy.getInstance( this ) ;
			locationManager.requestLocationData( "lbs", -1, 10, this);
		}
	}

	@Override
	public void deactivate() 
	{
		locationListener = null;
		if ( locationManager != null ) 
		{
			locationManager.removeUpdates( this );
			// Updates are removed before the proxy is destroyed and the field cleared.
			locationManager.destroy();
		}
		locationManager = null;
	}

	@Override
	public void onClick( View v ) 
	{
		switch ( v.getId() ) 
		{
			case R.id.backButton:
				finish();
				break;
				
			case R.id.map_confirm_button:
		
				// If confirm is pressed before any fix or geocode, every extra below is null.
				Intent intent = new Intent();
				
		        intent.putExtra("longitude", longitude);
		        intent.putExtra("latitude", latitude);
		        intent.putExtra("locationProvince", province);
		        intent.putExtra("locationCity", city);
		        intent.putExtra("locationRoad", road);
		        intent.putExtra("address", address);
				setResult( RESULT_OK,intent);
				finish();
				break ;
				
			default :
				break ;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_choose_map_loaction);

		initViews() ;
		// `mapView.onCreate` must follow `initViews`, which finds `mapView`, and precede
		// `initMap`, which calls `getMap`.
		mapView.onCreate( savedInstanceState );
		
		geocodeSearch = new GeocodeSearch( this ) ;
        geocodeSearch.setOnGeocodeSearchListener( this ) ;
		//初始化地图
		initMap();
		
	}

	@Override
	public void onLocationChanged( Location paramLocation ) 
	{
	}

	@Override
	public void onLocationChanged( AMapLocation location )
	{
		// A fix is used only while a listener is active, the location is non-null and its error
		// code is 0; anything else is ignored.
		if( null != locationListener  &&  ( null != location ) && ( location.getAMapException().getErrorCode() == 0) ) 
		{
			locationListener.onLocationChanged( location );
			// 设置定位小蓝点
			applyLocationStyle();
			
			// Kept so `onMapLoaded` can position the marker if the map finishes loading after this
			// fix.
			lastLocation = location;
			
			// Coordinates are stored as text; for example, 120.15 becomes "120.15".
			longitude = String.valueOf( location.getLongitude() );
			latitude = String.valueOf( location.getLatitude() );
			province = location.getProvince();
			city = location.getCity();
			road = location.getRoad();
			
			address = location.getAddress();
			addressText.setText( address );
			// The hint is hidden once a fix supplies an address.
			hintLayout.setVisibility( View.GONE );
		}
	}

	@Override
	public void onMapLoaded() 
	{
		// 地图可能在首次定位前载入完成
		if ( lastLocation != null )
		{
			// The last fix is converted to screen pixels and the marker placed there. If no fix
			// has arrived yet, the marker stays at 0,0.
			LatLng mapCenter = new LatLng(lastLocation.getLatitude(),
					lastLocation.getLongitude());
			Point point = aMap.getProjection()
					.toScreenLocation(mapCenter);
			centerMarker.setPositionByPixels(point.x, point.y);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mapView.onPause() ;
		// Stops location updates and releases the manager while the screen is paused.
		deactivate();
	}

	@Override
	public void onProviderDisabled(String provider) 
	{
	}

	@Override
	public void onProviderEnabled(String provider) 
	{
	}

	
	/**
	 * 地理编码查询回调
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode)
	{
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) 
	{
		// Only `rCode` 0 is handled; any other code, or a null result or address, leaves all
		// fields unchanged.
		if ( rCode == 0 ) 
			{
				if ( result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) 
				{
					address = result.getRegeocodeAddress().getFormatAddress();
					addressText.setText( address );
					province = result.getRegeocodeAddress().getProvince();
					
					city = result.getRegeocodeAddress().getCity();
					// The road is the last piece after splitting the address on the city name. For
					// example, "浙江省杭州市西湖路1号" with city "杭州市" gives "西湖路1号". With no city, the
					// whole address is used. If the address equals the city, split yields no
					// pieces and `road` keeps its old value.
					String[] addressArray = ( city == null || city.length() == 0 ) ? new String[] { address } : address.split(city);
					if(addressArray.length >= 1){
						road = addressArray[addressArray.length-1];
					}
				} 				
			}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState( outState );
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onStatusChanged( String paramString, int paramInt, Bundle paramBundle ) 
	{
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		mapView.onDestroy();
	}

	/**
	 * 触摸事件监听
	 */
	@Override
	public void onTouch( MotionEvent motionEvent )
	{
		switch ( motionEvent.getAction() )
		{
			// Only finger-up triggers a lookup. Because the marker was placed by pixels it stays
			// at that screen point, so its position here follows the map beneath it.
			case MotionEvent.ACTION_UP:
				try 
				{
					LatLonPoint point = new LatLonPoint(centerMarker
							.getPosition().latitude,
							centerMarker.getPosition().longitude);
					// 分别赋值经纬度
					longitude = String.valueOf((centerMarker
							.getPosition().longitude));
					// Longitude and latitude update at once; address, province, city and road
					// change only when `onRegeocodeSearched` returns.
					latitude = String.valueOf((centerMarker.getPosition().latitude));
					RegeocodeQuery query = new RegeocodeQuery( point, 0,GeocodeSearch.AMAP ) ;
					// The lookup is asynchronous; its result arrives in `onRegeocodeSearched`.
					geocodeSearch.getFromLocationAsyn( query ) ;
				} 
				catch ( Exception e)
				{
					// Any exception is printed and dropped, leaving whatever fields were already
					// updated.
					e.printStackTrace() ;
				}
				break ;
				
			default :
				break ;
		}
	}

	
}
