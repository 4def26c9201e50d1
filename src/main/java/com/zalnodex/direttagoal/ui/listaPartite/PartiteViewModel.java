package com.zalnodex.direttagoal.ui.listaPartite;

import androidx.lifecycle.ViewModel;

/**
 * View model of the match list screens; it holds no data.
 */
public class PartiteViewModel extends ViewModel {
}
