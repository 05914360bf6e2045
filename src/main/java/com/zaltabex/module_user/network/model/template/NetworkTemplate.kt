package com.zaltabex.module_user.network.model.template

/** A VIP page template as the server describes it: the URLs of its images. */
data class NetworkTemplate(val images: Images = Images()) {
    data class Images(
        val user_img_permanentmember: String = "",
        val user_img_monthlymembership: String = "",
        val user_icon_limit: String = "",
    )
}
