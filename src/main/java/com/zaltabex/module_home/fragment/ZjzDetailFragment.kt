/*
 * An empty fragment that adds nothing to BaseFragment's own behaviour.
 */
package com.zaltabex.module_home.fragment

import com.zaltabex.libbasecoreui.mvp.BaseFragment

class ZjzDetailFragment : BaseFragment()
