package com.quadero.app.about_us

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quadero.app.R

// Content of the SubeButton on the about-us screen: a star image and a centered label.
internal val aboutUsButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.icon_estrella),
        contentDescription = "Estrella",
        modifier = Modifier.size(24.dp)
    )
    Text(
        text = stringResource(R.string.my_account_partners_card_text),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}
