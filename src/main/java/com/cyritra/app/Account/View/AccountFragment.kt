/*
 * Shows the account screen with two tabs, a profile panel and a subscription panel, and fills them
 * through the AccountContracts.View callbacks. onCreateView inflates the data-binding layout once.
 * It then wires the search, logout, overflow sheet and tab buttons, sets translated labels, sets
 * the screen orientation and builds the language spinner. onViewCreated creates an
 * AccountPresenter, attaches this fragment as its view and asks it to load data. The presenter
 * answers through showLoadingData, showSubscriptions and showPaymentMethod. Lifecycle callbacks
 * are forwarded to the presenter, and the shared map carries the language-change flag posted
 * through ObservableCenter.
 */
package com.cyritra.app.Account.View

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil

import com.cyritra.app.Account.AccountContracts
import com.cyritra.app.Account.AccountPresenter
import com.cyritra.app.BaseActivity.MyApplication
import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.SubscriptionViewModel
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.databinding.FragmentAccountBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.cyritra.app.Models.PaymentMethodViewModel

/**
 * Extends BaseVideoFragment and implements AccountContracts.View, so a presenter can push loading
 * state, user and subscription data, and payment data into the bound views.
 */
class AccountFragment : BaseVideoFragment(), AccountContracts.View {
    private val TAG: String = "AccountFragment"
    /**
     * Stays set across onCreateView calls. Once it is non-null the layout is not inflated again,
     * so later calls reuse the same view tree and only set the listeners and labels again.
     */
    var binding: FragmentAccountBinding? = null
    /**
     * The custom setter also stores the value in the base class's basePresenter, so assigning this
     * property keeps both references pointing at the same presenter.
     */
    var presenter: AccountContracts.Presenter? = null
        set(value) {
            super.basePresenter = value
            field = value
        }

    /**
     * Holds "true" only during a language switch inside onItemSelected. At the end of every
     * selection it is reset to "false", and before the first selection it is empty.
     */
    var languageChanged: String = ""
    /**
     * A single reused payload for the LanguageChanged notification. Its one key,
     * "languageChanged", is overwritten on each selection instead of a new map being built.
     */
    val map = HashMap<String, String>()
    var adapter: LayoutAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only the search listener inside this block is attached once. The listeners below are set
        // on every call, and each setOnClickListener replaces the previous listener rather than
        // adding another.
        if (binding == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
            binding?.apply {
                appBar?.search?.apply {
                    this.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            presenter?.showSearch()
                        }
                    })
                }
            }

        }

        // Logout hands the presenter activityContext, which is force-unwrapped, so it must be
        // non-null when the button is tapped.
        binding?.apply {
            profileLayoutId?.apply {
                logoutButton?.apply {
                    this.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            presenter?.performUserLogout(activityContext!!)
                            Log.i("logout", "logout")
                        }
                    })
                }
            }
        }
        // On this screen the search icon is hidden and the more icon is made visible; the more
        // icon opens the bottom sheet.
        binding?.apply {
            appBar?.search?.apply {
                visibility = View.GONE
            }
        }
        binding?.apply {
            appBar?.more?.apply {
                visibility = View.VISIBLE
            }
        }

        binding?.apply {
            appBar?.more?.apply {
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // A new BottomSheetDialog is built on every tap. The three findViewById
                        // lookups search the content set here, so they must come after
                        // setContentView.
                        val bottomSheetDialog = BottomSheetDialog(activityContext!!)
                        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout)
                        bottomSheetDialog.show()
                        // Each of the faq, terms and privacy buttons opens a fixed web page with
                        // ACTION_VIEW. If a button is absent from the sheet layout, the
                        // null-checked call leaves it unwired.
                        val faq = bottomSheetDialog.findViewById<AppCompatButton>(R.id.faq)
                        faq?.apply {
                            this.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/faq/"))
                                    // When the fragment is detached, activity is null and the tap
                                    // starts nothing.
                                    activity?.startActivity(i)
                                }
                            })
                        }
                        val terms = bottomSheetDialog.findViewById<AppCompatButton>(R.id.terms)
                        terms?.apply {
                            this.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/terms/"))
                                    activity?.startActivity(i)
                                }
                            })
                        }
                        val privacy = bottomSheetDialog.findViewById<AppCompatButton>(R.id.privacy)
                        privacy?.apply {
                            this.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy-policy/"))
                                    activity?.startActivity(i)
                                }
                            })
                        }
                    }
                })
            }
        }

        // The subscription panel starts hidden, so the profile panel is what shows first.
        binding?.apply {
            subscriptionLayoutId?.apply {

                linearLayoutSubscription?.apply{
                    visibility = View.GONE
                }

            }
        }
        // Switching to the profile tab shows the profile panel and hides the subscription panel.
        // It also swaps the bold/normal typeface, the text color and the active/inactive border
        // between the two buttons. The subscription listener below does the mirror image, so a
        // style change here must be matched there.
        binding?.apply {
            btnProfile?.apply{
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                    Log.i(TAG, "profile btnProfile click()")

                    binding?.profileLayoutId?.apply{
                        linearLayoutProfile?.apply{
                        visibility = View.VISIBLE
                    } }


                    binding?.subscriptionLayoutId?.apply{
                        linearLayoutSubscription?.apply{
                            visibility = View.GONE
                        }
                    }


                        binding?.btnProfile?.apply {
                            setTypeface(binding?.btnProfile?.getTypeface(), Typeface.BOLD)
                        }
                        binding?.btnSubscription?.apply {
                            // The subscription button gets a NORMAL face created from the profile
                            // button's current typeface.
                            setTypeface(Typeface.create(binding?.btnProfile?.getTypeface(), Typeface.NORMAL))
                        }
                        binding?.btnProfile?.apply {
                            setTextColor(this@AccountFragment.getResources().getColor(R.color.colorTitle));
                        }
                        binding?.btnProfile?.apply {
                            setBackground(this@AccountFragment.getResources().getDrawable(R.drawable.border_account_active));

                        }
                        binding?.btnSubscription?.apply {
                            setTextColor(this@AccountFragment.getResources().getColor(R.color.colorNotChecked));
                        }
                        binding?.btnSubscription?.apply {
                            setBackground(this@AccountFragment.getResources().getDrawable(R.drawable.border_account_disactive));

                        }                    }
                })
            }

        }
        binding?.apply {
            btnSubscription?.apply{
                this.setOnClickListener(object : View.OnClickListener {
                    // Mirror of the profile tab handler: the subscription panel is shown, the
                    // profile panel hidden, and the active styling moves to btnSubscription.
                    override fun onClick(view: View) {
                    Log.i(TAG, "profile btnSubscription click()")

                    binding?.profileLayoutId?.apply{
                        linearLayoutProfile?.apply{
                        visibility = View.GONE
                    } }

                    binding?.subscriptionLayoutId?.apply{
                        linearLayoutSubscription?.apply{
                            setVisibility(View.VISIBLE);
                        }
                    }
                        binding?.btnSubscription?.apply {
                            setTypeface(binding?.btnProfile?.getTypeface(), Typeface.BOLD)
                        }
                        binding?.btnProfile?.apply {
                            setTypeface(Typeface.create(binding?.btnProfile?.getTypeface(), Typeface.NORMAL))
                        }
                        binding?.btnProfile?.apply {
                            setTextColor(this@AccountFragment.getResources().getColor(R.color.colorNotChecked));
                        }
                        binding?.btnSubscription?.apply {
                            setTextColor(this@AccountFragment.getResources().getColor(R.color.colorTitle));
                        }
                        binding?.btnProfile?.apply {
                            setBackground(this@AccountFragment.getResources().getDrawable(R.drawable.border_account_disactive));
                        }
                        binding?.btnSubscription?.apply {
                            setBackground(this@AccountFragment.getResources().getDrawable(R.drawable.border_account_active));
                        }                    }
                })
            }

        }
        // Button texts, hints and titles are looked up with $t(...) keys through
        // Translation.getWordTranslated. They are set on every onCreateView call, so they use
        // whatever language Translation currently holds.
        binding?.apply {
            btnProfile?.apply{
                setText(Translation.getWordTranslated("\$t(PROFILO)"));
            }

        }
        binding?.apply{
            btnSubscription?.apply{
                setText(Translation.getWordTranslated("\$t(ABBONAMENTO)"));
            }

        }
        binding?.apply{
            profileLayoutId?.apply{
                emailTextField?.apply{
                    setHint(Translation.getWordTranslated("\$t(E-MAIL)"));
                }
            }}
        binding?.apply{
            profileLayoutId?.apply{
                nameTextField?.apply{
                    setHint(Translation.getWordTranslated("\$t(NOME)"));
                }
            }}
        binding?.apply{
            profileLayoutId?.apply{
                surnameTextField?.apply{
                    setHint(Translation.getWordTranslated("\$t(COGNOME)"));
                }
            }}
        binding?.apply{
            subscriptionLayoutId?.apply{
                subscriptionTextField?.apply{
                    setHint(Translation.getWordTranslated("\$t(ABBONAMENTO)"));
                }
            }}
        binding?.apply{
            subscriptionLayoutId?.apply{
                subscriptionTitle?.apply{
                    setText(Translation.getWordTranslated("\$t(ABBONAMENTO)"));
                }
            }}
        binding?.apply{
            subscriptionLayoutId?.apply{
                paymentMethodTitle?.apply{
                    setText(Translation.getWordTranslated("\$t(METODO DI PAGAMENTO)"));
                }
            }}
        // Joins the powered string resource, the version code and, on a new line, the version
        // name. Both helpers query PackageManager for this app's own package.
        binding?.apply{
            profileLayoutId?.apply{
                version?.apply{
                    setText(getString(R.string.powered) + " "  + getVersionCode()+" \nVersionName "+ getVersionName());
                }
            }}

        // When the isTablet boolean resource is true, the screen follows the sensor; otherwise it
        // is held in portrait.
        if (getResources().getBoolean(R.bool.isTablet)) {
            activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // showDropDown calls requireContext, which succeeds here because onCreateView runs while
        // the fragment is attached.
        showDropDown();
        // On the first call presenter is still null, because onViewCreated creates it after this
        // method returns, so this line has no effect then.
        presenter?.view = this
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    /**
     * The presenter is paused before super.onPause. This is the reverse of onResume, where super
     * runs first.
     */
    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the fragment instance across configuration changes
        retainInstance = true
        // Each call builds a fresh AccountPresenter, and the setter hands it to basePresenter as
        // well.
        presenter = AccountPresenter()
        // The view is attached before loadData, so callbacks such as showLoadingData already have
        // a target.
        presenter!!.view = this
        presenter?.loadData()
        presenter?.onCreate()
    }


    /**
     * true switches statefulLayout to its progress state and false to its content.
     */
    override fun showLoadingData(isLoading: Boolean) {
        if (isLoading) {
            binding?.statefulLayout?.showProgress()
        } else {
            binding?.statefulLayout?.showContent()
        }
    }

    /**
     * Copies the user's email, first name and last name into the profile fields. Each value is
     * read through a safe call on user.
     */
    override fun showSubscriptions(subscriptionViewModel: SubscriptionViewModel) {
        Log.i(TAG, "showSubscriptions() user = " + subscriptionViewModel.user);

        binding?.profileLayoutId?.apply{
            emailTextField?.apply{
                setText(subscriptionViewModel.user?.email)
            }
        }
        binding?.profileLayoutId?.apply{
            nameTextField?.apply{
                setText(subscriptionViewModel.user?.firstname)
            }
        }
        binding?.profileLayoutId?.apply{
            surnameTextField?.apply{
                setText(subscriptionViewModel.user?.lastname)
            }
        }
        // The !! throws when user, profile or birthdate is null, and parse throws on a malformed
        // date. Both are caught and logged, so the subscription fields below are still filled.
        try {
            initBirthdate((subscriptionViewModel.user?.profile?.birthdate)!!)
            updateLabel();
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
        // With a non-empty list, the last entry supplies the product name and expiry. For example,
        // with three subscriptions, index 2 is shown.
        if( subscriptionViewModel.subscriptions.isNotEmpty()) {
            binding?.subscriptionLayoutId?.apply {
                subscriptionTextField?.apply {
                    setText(subscriptionViewModel.subscriptions.last().nameProduct)
                }
            }
            binding?.subscriptionLayoutId?.apply {
                expiryTextField?.apply {
                    setText(subscriptionViewModel.subscriptions.last().expiration)
                }
            }
        }else {
            Log.i(TAG, subscriptionViewModel.subscriptions.isNotEmpty().toString())
            // With no subscriptions, the subscription field shows a translated
            // no-active-subscription text.
            binding?.subscriptionLayoutId?.apply {
                subscriptionTextField?.apply {
                    setText(Translation.getWordTranslated("\$t(NESSUN ABBONAMENTO ATTIVO)"))
                }
            }
            binding?.statefulLayout?.apply{
                showProgress()
            }
        }
    }
    /**
     * Branches on the gateway string. An empty gateway hides the subscription panel and the image
     * and shows a translated no-payment-method text. "stripe" shows an accent-tinted card icon
     * with the method's signature. The third value only sets the section title again. A null
     * paymentMethod matches no branch, because null == "" is false, so the views keep their
     * earlier state.
     */
    override fun showPaymentMethod(paymentMethodViewModel: PaymentMethodViewModel) {
        if(paymentMethodViewModel.paymentMethod?.gateway=="") {
            binding?.subscriptionLayoutId?.apply{
                linearLayoutSubscription?.apply{
                    visibility = View.GONE
                }
            }
            binding?.subscriptionLayoutId?.apply{
                paymentMethodImage?.apply{
                    visibility = View.GONE
                }
            }
            binding?.subscriptionLayoutId?.apply{
                paymentMethod?.apply{
                    setText(Translation.getWordTranslated("\$t(NESSUN METODO DI PAGAMENTO)"))
                }
            }

        }
        if(paymentMethodViewModel.paymentMethod?.gateway=="stripe") {
            binding?.subscriptionLayoutId?.apply{
                paymentMethodImage?.apply{
                    setImageResource(R.drawable.credit_card)
                }
            }
            binding?.subscriptionLayoutId?.apply{
                paymentMethodImage?.apply{
                    setColorFilter(this@AccountFragment.getResources().getColor(R.color.colorAccent));
                }
            }
            binding?.subscriptionLayoutId?.apply{
                paymentMethod?.apply{
                    setText(paymentMethodViewModel.paymentMethod?.signature)
                }
            }

        }
        if(paymentMethodViewModel.paymentMethod?.gateway=="cyritra") {
            Log.i("vendor", "Fm")
            binding?.subscriptionLayoutId?.apply{
                paymentMethodTitle?.apply{
                    setText(Translation.getWordTranslated("\$t(METODO DI PAGAMENTO)"))
                }
            }
        }
    }
    private fun updateLabel() {
        val myFormat = "dd/MM/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.ITALIAN)
    }
    /**
     * SimpleDateFormat.parse reads the date from the start of the text. For example, "1990-02-01"
     * parses, while "01/02/1990" throws ParseException because "/" appears where "-" is expected.
     * showSubscriptions catches that exception.
     */
    private fun initBirthdate(aBirthdate: String) {
        // Expected input format of the birthdate
        val sourceDateFormat = SimpleDateFormat("yyyy-MM-dd");
        var birthday: Date? = null

        birthday = sourceDateFormat.parse(aBirthdate);
        Log.i(TAG, "birthday $birthday | birthday $aBirthdate")
    }

    /**
     * Builds the spinner list with the current language name first, then each other name from
     * supportedLanguageNames.values, skipping duplicates. For example, if the current name is A
     * and the values are A and B, the list is [A, B]. Position 0 is the current language, so the
     * first selection callback finds an unchanged code and switches nothing.
     */
    fun showDropDown() {
        val supportedLanguages = Translation.supportedLanguageNames;
        var langTemp = ArrayList<String>();
        langTemp.add(Translation.getLangName());

        for (s in supportedLanguages.values)
        {
            if (!langTemp.contains(s)) {
                langTemp.add(s);
            }
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, langTemp);
        binding?.profileLayoutId?.apply{
            languageSpinner?.apply{
                setAdapter(adapter);
            }
        }

        binding?.profileLayoutId?.apply {
            languageSpinner?.apply {
                this.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // The displayed name is mapped back to a code through
                        // supportedLanguageCodes, which is keyed by name. supportedLanguageNames
                        // is keyed by code.
                        var value = parent?.getItemAtPosition(position);
                        var code: Any?;
                        if (value != null) {
                            code = Translation.supportedLanguageCodes[value]
                            // Only a code different from Translation.getLangCode() triggers a
                            // switch.
                            if (code.toString() != Translation.getLangCode()) {
                                Log.i(TAG, "SelectedLang changed " + code.toString());
                                // The code is saved first. Then the name is looked up by that code
                                // and saved, translations are reloaded, the notification is posted
                                // with "true", and the presenter reloads home.
                                Translation.saveLangCode(code.toString());
                                Translation.saveLangName(
                                    Translation.supportedLanguageNames.get(code.toString())
                                        .toString()
                                )
                                Translation.instance.loadTranslation();
                                languageChanged = "true";
                                map.put("languageChanged", languageChanged);
                                ObservableCenter.postNotification(
                                    requireContext(),
                                    NotificationType.LanguageChanged,
                                    map
                                )
                                presenter?.loadHome()
                            }
                        }
                        // This runs after every selection, switch or not, so once the notification
                        // has been posted the shared map holds "false" again.
                        languageChanged = "false";
                        map.put("languageChanged", languageChanged);
                    }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }
    } }

    /**
     * Reads versionCode from this app's own PackageInfo through MyApplication.appContext, which
     * must be non-null. Returns the number as decimal text.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(): String {
        val manager: PackageManager = MyApplication.appContext!!.packageManager
        val info: PackageInfo =
            manager.getPackageInfo(MyApplication.appContext!!.packageName, 0)
        return info.versionCode.toString()
    }

    /**
     * Uses the same lookup for versionName. Kotlin's toString on a null name returns the text
     * "null".
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionName(): String {
        val manager: PackageManager = MyApplication.appContext!!.packageManager
        val info: PackageInfo =
            manager.getPackageInfo(MyApplication.appContext!!.packageName, 0)
        return info.versionName.toString()
    }
}
