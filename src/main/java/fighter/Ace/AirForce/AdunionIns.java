/*
 * Wraps the JoyAd SDK's general ad and banner ad in one lazily created singleton tied to the first
 * activity passed to GetInstance. The constructor creates the JoyAd, calls initAd with that
 * activity and creates the banner object. ShowBannerAd records the requested position and then, on
 * the UI thread, initializes the banner when it has not been initialized yet or the position
 * changed, and shows it. DestroyAd releases both SDK objects and clears the static instance, so
 * the next GetInstance builds and initializes a new one.
 */
package fighter.Ace.AirForce;

import android.app.Activity;

import com.letang.adunion.JoyAd;
import com.letang.adunion.JoyBannerAd;
import com.letang.adunion.JoyBannerAdPosition;

public class AdunionIns
{
	// 盒子广告
	private static AdunionIns mInstanceAdunion = null;
	private JoyAd mAd = null;
	private Activity mAdAct = null;
	/**
	 * Set once initBannerAd has run; together with mInitBanner it decides whether ShowBannerAd
	 * must initialize the banner again.
	 */
	private boolean mIsBannerInited = false;
	private JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	/**
	 * Raised when ShowBannerAd gets a position different from the last one, and cleared after the
	 * banner is initialized again at that position.
	 */
	private boolean mInitBanner = false;
	
	private AdunionIns(Activity act)
	{
		// Here mIsAdInit guards the one-time initAd call, and the stored activity is reused later
		// for UI-thread work and for resumeAd.
		if(false == mIsAdInit)
		{

			mIsAdInit = true;
			if(null == mAd)
			{
				mAd = new JoyAd();
			}
			mAdAct = act;
			mAd.initAd(mAdAct);
			if(null == mBanner)
			{
				mBanner = new JoyBannerAd();
			}
		}
	}
	
	/**
	 * Not synchronized; the first caller's activity is kept, and activities passed later are
	 * ignored until DestroyAd clears the instance.
	 */
	public static AdunionIns GetInstance(Activity act)
	{
		if(null == mInstanceAdunion)
		{
			mInstanceAdunion = new AdunionIns(act);
		}

		return mInstanceAdunion;
	}
	
	public void InitAds()
	{
	}
	
	/**
	  * 显示条幅广告
	  * @param pos   广告显示位置
	 */
	public void ShowBannerAd(JoyBannerAdPosition pos)
	{
		// Example: last position POS_LEFT_TOP and a different pos arrives, so mInitBanner becomes
		// true and the runnable calls initBannerAd at the new position before showing.
		if(!mShowPosition.equals(pos))
		{
			mInitBanner = true;
		}
		mShowPosition = pos;
		
		// The runnable reads the flags and mShowPosition only when it runs; mAdAct must be
		// non-null, which holds only between construction and DestroyAd.
		mAdAct.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if(null != mBanner && (!mIsBannerInited || mInitBanner))
				{
					mBanner.initBannerAd(mAdAct, mShowPosition);
					mIsBannerInited = true;
					mInitBanner = false;
				}
				
				if(null != mBanner && null != mInstanceAdunion)
				{
					mBanner.showBannerAd();
				}
			}
		});
	}
	
	/**
	  * 关闭条幅广告
	 */
	public void CloseBannerAd()
	{
		if(null != mBanner && null != mInstanceAdunion)
		{
			mBanner.closeBannerAd(); 
		}
	}
	
	/**
	  * 显示广告
	  * @param adpoint   广告位
	 */
	public  void ShowAds(final String adpoint)
	{
		if(null != mInstanceAdunion && null != mAd)
		{
			mAd.showAd(adpoint);
		}
	}
	
	public void ResumeAd()
	{
		if(null != mInstanceAdunion && null != mAd)
		{
			mAd.resumeAd(mAdAct);
		}
	}
	/**
	  * 释放广告
	 */
	public void DestroyAd()
	{
		if(null != mInstanceAdunion && null != mAd)
		{
			mAd.destroyAd();
		}

		if(null != mInstanceAdunion && null != mBanner)
		{
			mBanner.destroyBannerAd(); 
		}
		
		// Clearing the static reference makes the next GetInstance construct a fresh instance, and
		// the null checks above then skip SDK calls on this old object.
		mInstanceAdunion = null;
		mAdAct = null;
		mIsBannerInited = false;
		mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		mBanner = null;
		mAd = null;
		mIsAdInit = false;
	}
	
	/**
	  * 返回是否有可以显示的广告，true 有  false 无
	 */
	public boolean haveSupportAd()
	{
		// Creates a JoyAd without calling initAd when none exists, for example after DestroyAd, so
		// the query still gets an answer.
		if(null == mAd)
		{
			mAd = new JoyAd();
		}
		return mAd.haveSupportAd();
	}
	
	/**
	 * 返回广告间隔时间
	 */
	public int getSwitchTime()
	{
		if(null == mAd)
		{
			mAd = new JoyAd();
		}
		return mAd.getSwitchTime();
	}
	
	//END 盒子广告
}
